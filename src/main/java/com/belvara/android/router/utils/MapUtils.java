/*
 * Null-safe emptiness check in which a null map counts as empty.
 */
package com.belvara.android.router.utils;

import java.util.Map;

public class MapUtils {

    public static boolean isEmpty(Map map) {
        return null == map || map.isEmpty();
    }

}
