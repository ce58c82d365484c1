/*
 * Unchecked, message-only exception used to report routing failures to navigation callbacks.
 */
package com.belvara.android.router.exception;

public class RouterException extends RuntimeException{
    public RouterException(String msg) {
        super(msg);
    }
}
