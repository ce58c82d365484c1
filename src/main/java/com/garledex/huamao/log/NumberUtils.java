/*
 * Parses server strings into numbers, returning 0 instead of throwing.
 */
package com.garledex.huamao.log;

/**
 * Lenient number parsing of server strings: 0 when missing or unreadable.
 */
public class NumberUtils {

    public static float parseFloat(String value) {
        if (value == null) {
            return 0f;
        }
        try {
            // Surrounding spaces are trimmed first, so " 12.5 " gives 12.5.
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static float toFloat(String value) {
        return parseFloat(value);
    }

    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            // A decimal string falls back to float parsing and is truncated: "12.9" gives 12,
            // "-3.7" gives -3, and "abc" gives 0.
            return (int) parseFloat(value);
        }
    }
}
