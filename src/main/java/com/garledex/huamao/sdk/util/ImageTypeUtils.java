package com.garledex.huamao.sdk.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * Readers for the server's string-typed fields: flags ("1"/"true"), numbers, page numbers,
 * colours, and the type codes of share materials and order flags. Unreadable input gives the
 * default instead of an exception.
 */
public class ImageTypeUtils {

    // ---------- flags ----------

    /**
     * "1" or "true" (any case, surrounding blanks ignored) is true; anything else, null included,
     * is false.
     */
    public static boolean toBoolean(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    public static boolean parseBoolean(String value) {
        return toBoolean(value);
    }

    public static boolean isTrue(String value) {
        return toBoolean(value);
    }

    public static boolean isFlagOn(String value) {
        return toBoolean(value);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Order flag "1": the income has arrived ("2" is invalid, "0" pending).
     */
    public static boolean isSettled(String flag) {
        return "1".equals(flag);
    }

    /**
     * Share image type "1": a landscape picture (ratio 15:23 instead of 23:15 portrait).
     */
    public static boolean isLandscape(String imageType) {
        return "1".equals(imageType);
    }

    /**
     * The same image-type test as isLandscape, under the name QrPagerAdapter uses (it gives
     * these pictures the landscape ratio 15/23).
     */
    public static boolean isGifType(String imageType) {
        return isLandscape(imageType);
    }

    /**
     * Share-cycle type "0": an item post, whose copied comment needs a tao-kou-ling token from the
     * server (the same posts show the "查看详情" suffix).
     */
    public static boolean isTaoKouLingType(String type) {
        return "0".equals(type);
    }

    public static boolean isTaoPasswordType(String type) {
        return isTaoKouLingType(type);
    }

    // ---------- numbers ----------

    public static int parseInt(String value, int def) {
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static int toInt(String value) {
        return parseInt(value, 0);
    }

    public static int parseTotalPageCount(String value) {
        return parseInt(value, 0);
    }

    /**
     * Page numbers start at 1, which is also the default.
     */
    public static int toPageNo(String value) {
        return parseInt(value, 1);
    }

    public static int parsePageNo(String value) {
        return toPageNo(value);
    }

    public static int parsePageNumber(String value) {
        return toPageNo(value);
    }

    /**
     * Density dpi as sent in the device info; 80 (DeviceInfo's default) when unreadable.
     */
    public static int parseDpi(String value) {
        return parseInt(value, 80);
    }

    public static long parseLong(String value, long def) {
        if (value == null) {
            return def;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    public static long parseLong(String value) {
        return parseLong(value, 0L);
    }

    public static float parseFloat(String value, float def) {
        if (value == null) {
            return def;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static float parseFloat(String value) {
        return parseFloat(value, 0f);
    }

    public static float toFloat(String value, float def) {
        return parseFloat(value, def);
    }

    public static float toFloat(String value) {
        return parseFloat(value, 0f);
    }

    /**
     * A price such as "12.50" or "¥12.50"; 0 when no number can be read.
     */
    public static float parsePrice(String value) {
        if (value == null) {
            return 0f;
        }
        return parseFloat(value.replaceAll("[^0-9.\\-]", ""), 0f);
    }

    // ---------- text ----------

    /**
     * "#RRGGBB" / "#AARRGGBB" (or a colour name Color knows); the fallback when empty or unreadable.
     */
    public static int parseColor(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Color.parseColor(value.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /**
     * At most maxLength characters, the cut marked with "..."; null gives "".
     */
    public static String truncate(String text, int maxLength) {
        if (text == null) {
            return "";
        }
        if (maxLength < 0 || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "...";
    }
}
