/*
 * Exception type that carries a message, built on SdkException's message constructor.
 */
package com.garledex.huamao.logging;

import com.garledex.huamao.sdk.exception.SdkException;

public class AppLogger extends SdkException
{
    public AppLogger(String message)
    {
        super(message);
    }
}
