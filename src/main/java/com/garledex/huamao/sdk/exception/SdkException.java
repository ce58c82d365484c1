/*
 * Checked exception type for this SDK, built with a message, a message and a cause, or nothing.
 */
package com.garledex.huamao.sdk.exception;

public class SdkException extends Exception {

    public SdkException(String message){
        super(message);
    }

    public SdkException(String message, Throwable throwable){
        super(message, throwable);
    }

    public SdkException() {
    }

}
