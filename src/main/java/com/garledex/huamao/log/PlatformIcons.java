/*
 * Maps a platform flag case-insensitively to an icon: tmall and pdd get their own icons, and
 * anything else, null included, gets the taobao one.
 */
package com.garledex.huamao.log;

import com.garledex.huamao.R;

/**
 * PlatformIcons
 * 淘宝、天猫、拼多多平台图标
 */
public class PlatformIcons {

    public static int iconForPlatform(String flag) {
        if ("tmall".equalsIgnoreCase(flag)) return R.drawable.hm_icon_tianmao;
        else if ("pdd".equalsIgnoreCase(flag)) return R.drawable.hm_icon_pinduoduo;
        else return R.drawable.hm_icon_taobao;
    }
}
