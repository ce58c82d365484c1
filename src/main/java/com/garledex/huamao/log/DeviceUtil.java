/*
 * Reads the connection type, the operator's name and the screen density through system services,
 * turning failures into fixed fallback strings.
 */
package com.garledex.huamao.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network, carrier and screen density as sent in the device info.
 */
public class DeviceUtil {

    /**
     * "wifi", "2g", "3g", "4g", "mobile" (other cellular), or "none" without a connection.
     */
    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {
        // Any exception while querying yields "none", as does a missing connection.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity service is treated like having no active network.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            // Connected networks that are neither wifi nor cellular, such as ethernet, are
            // reported as "mobile".
            if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "mobile";
            }
            // Cellular subtypes are bucketed by generation, e.g. HSPA gives "3g" and LTE gives
            // "4g".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2g";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3g";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4g";
                // Any subtype not listed above falls back to "mobile".
                default:
                    return "mobile";
            }
        } catch (Exception e) {
            return "none";
        }
    }

    /**
     * The network operator's name, "" when unknown.
     */
    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service or a null name both give "".
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The screen's density dpi as text, e.g. "480".
     */
    public static String getDpi(Context context) {
        // densityDpi is an int, so the result has no decimals.
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }
}
