package com.garledex.huamao.data.network.exception;

/**
 * A reply whose resultStatus is outside 100..299. The message is shown as it is, in the form
 * "网络错误（NNN)", which ErrorReporter reads the status back from.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
