package com.garledex.huamao.sdk.util;

/**
 * Checks on the time stamps (milliseconds as text) that cached items carry as nonce.
 */
public class IdUtils {

    /**
     * How long a cached item may be reused: 30 minutes.
     */
    private static final long MAX_AGE = 30 * 60 * 1000L;

    /**
     * True when the stamp's time-out is in force, i.e. the stamp is older than MAX_AGE, lies in
     * the future or cannot be read; the caller then drops the cached item and fetches again.
     * False means the cached item is still fresh.
     */
    public static boolean isValid(String nonce) {
        try {
            long age = System.currentTimeMillis() - Long.parseLong(nonce.trim());
            return age < 0 || age > MAX_AGE;
        } catch (Exception e) {
            return true;
        }
    }
}
