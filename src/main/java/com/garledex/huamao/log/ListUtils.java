/*
 * Null-tolerant collection checks: a null collection counts as empty with size 0.
 */
package com.garledex.huamao.log;

import java.util.Collection;

public class ListUtils {

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * 0 for null.
     */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
