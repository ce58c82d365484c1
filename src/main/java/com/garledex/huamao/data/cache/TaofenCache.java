/*
 * Singleton over the "taofen" preferences file, created on first use and adding no keys of its
 * own.
 */
package com.garledex.huamao.data.cache;

public class TaofenCache extends BaseSpCache {

    private static TaofenCache instance;

    private TaofenCache() {
        super("taofen");
    }

    public static TaofenCache getInstance() {
        if (instance == null) {
            instance = new TaofenCache();
        }
        return instance;
    }
}
