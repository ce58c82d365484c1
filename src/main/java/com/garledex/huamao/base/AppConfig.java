/*
 * Holds build flags, version name and channel as mutable static fields.
 */
package com.garledex.huamao.base;

public class AppConfig {
    public static boolean DEBUG = "preview".equals("release");
    public static String VERSION_NAME = "2.02";
    public static String CHANNEL = "huamao";
}
