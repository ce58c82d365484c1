/*
 * Emptiness checks for strings and collections, a liveness check for Contexts, and simple checks
 * for Chinese text and account names. Every string check here goes through isEmpty, which also
 * treats the text "null" as empty.
 */
package com.garledex.huamao.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Collection;

public class ValidationUtils {

    /** 判断字符串是否不为空 **/
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /** 判断字符串是否为空 **/
    public static boolean isEmpty(CharSequence str) {
        // For example "NULL" and "null" count as empty, while " " does not.
        return TextUtils.isEmpty(str) ? true : "null".equalsIgnoreCase(str.toString());
    }

    /** 判断多个字符串是否不为空 **/
    public static boolean isNotEmpty(CharSequence... strs) {
        return !isAnyEmpty(strs);
    }

    /** 判断多个字符串是否为空 **/
    public static boolean isAnyEmpty(CharSequence... strs) {
        boolean rt = false;
        // Stops at the first empty value; with no arguments the result is false.
        for (CharSequence str : strs) {
            if (isEmpty(str)) {
                rt = true;
                break;
            }
        }
        return rt;
    }

    /** 判断集合是否非空 */
    public static boolean isNotEmpty(Collection c) {
        return c != null && c.size() > 0;
    }

    /** 判断集合是否为空 */
    public static boolean isEmpty(Collection c) {
        return !isNotEmpty(c);
    }

    /** 判断activity是否没有销毁 */
    public static boolean isContextAlive(Context context) {
        // A null context is not alive, any non-Activity context always is, and an Activity is
        // alive until it starts finishing.
        return context == null ? false : (!(context instanceof Activity) || !((Activity) context).isFinishing());
    }

    /**
     * 判断是不是中文
     */
    public static boolean isChineseOnly(String str) {
        // 中文0x4e00-0x9fa5
        String pattern = "[\u4e00-\u9fa5]";
        // 可以利用unicode编码判断字符是否为中文。
        // 由于中文在unicode编码中连续的，因此可以使用范围来判断。
        // 中文unicode一般在0x4e00到0x9fa5这个范围中
        char temp[] = str.toCharArray();
        // An empty string has no characters to fail and returns true, while a null string throws
        // NullPointerException.
        for (char c : temp) {
            if (!String.valueOf(c).matches(pattern)) {
                return false;
            }
        }
        return true;
    }

    /** 判断是否为以1开头的11位手机号，或以 .com 结尾的邮箱 */
    public static boolean isValidAccount(String account) {
        boolean z = false;
        if (isNotEmpty(account)) {
            try {
                if (account.length() == 11 && account.startsWith("1")) {
                    z = true;
                } else if (account.contains("@") && !account.startsWith("@") && !account.endsWith("@")) {
                    z = account.endsWith(".com");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return z;
    }
}
