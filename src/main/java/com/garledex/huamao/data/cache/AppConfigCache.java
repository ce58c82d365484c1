/*
 * Keeps the server's app configuration, stored as JSON under "appConfig" in the preferences file
 * of the same name, and answers checks against it. The first getInstance call builds the instance
 * and loads the stored config; saveConfig writes a new one and reloads it. Regexes and the scheme
 * set are built from the loaded config on first use and reused until the next load clears them.
 * isValidMobile, isHostWhite, isCookieWhite, matchesPasteboard and extractGoodId catch exceptions
 * and return a fixed fallback instead of throwing.
 */
package com.garledex.huamao.data.cache;

import android.text.TextUtils;

import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppConfigCache extends BaseSpCache {

    private static AppConfigCache instance;

    /**
     * Null when nothing is stored, when the stored string is empty or when parsing failed.
     */
    private AppConfig.AppConfigResponse config;

    private Set<String> schemeWhitelist;

    /**
     * Compiled config regexes: null until first used, and reset by loadConfig.
     */
    private Pattern goodPattern;
    private Pattern hostWhitePattern;
    private List<Pattern> pasteboardPatterns;

    private boolean valid = true;
    private boolean loaded;
    private String appConfigCode;

    private AppConfigCache() {
        super("appConfig");
        loadConfig();
    }

    /**
     * appConfigCode is "" when no config or no checkCode is stored. The compiled patterns and the
     * scheme whitelist are cleared so the next check builds them from the new config.
     */
    private void loadConfig() {
        config = getBean("appConfig", AppConfig.AppConfigResponse.class);
        if(config != null){
            appConfigCode = config.checkCode == null ? "" : config.checkCode.appConfigCode;
        } else {
            appConfigCode = "";
        }
        mobilePattern = null;
        schemeWhitelist = null;
        goodPattern = null;
        hostWhitePattern = null;
        pasteboardPatterns = null;
        valid = true;
        loaded = false;
    }

    public static AppConfigCache getInstance() {
        if (instance == null) {
            instance = new AppConfigCache();
        }
        return instance;
    }

    public String getAppConfigCode() {
        return this.appConfigCode;
    }

    /**
     * Saving comes first because loadConfig rereads preferences, not the argument. A null config
     * is stored as "", which loads back as no config.
     */
    public void saveConfig(AppConfig.AppConfigResponse config) {
        saveBean("appConfig", config);
        loadConfig();
    }

    public AppConfig.NetSwitchConfig getNetSwitchConfig(){
        return config == null ? null : config.netSwitchConfig;
    }

    /**
     * Compiled from config.mobileRegex on first use. A failed compile leaves it null, so each
     * later call tries again.
     */
    private Pattern mobilePattern;

    public boolean isEnabled() {
        return true;
    }

    /**
     * Empty input gives false. With no regex, or when matching throws, any other input passes.
     * find() accepts a match anywhere, so the regex "1\d{10}" passes "x12345678901".
     */
    public boolean isValidMobile(String mobile) {
        try {
            if (TextUtils.isEmpty(mobile)) return false;
            if (mobilePattern == null && config != null && !TextUtils.isEmpty(config.mobileRegex)) {
                mobilePattern = Pattern.compile(config.mobileRegex);
            }

            if (mobilePattern != null) {
                Matcher matcher = mobilePattern.matcher(mobile);
                return matcher.find();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Null when there is no config or no list. Otherwise the set holds "huamao-master" plus each
     * comma-separated entry, untrimmed, so "a, b" adds "a" and " b".
     */
    public Set<String> getSchemeWhitelist() {
        if (config != null && !TextUtils.isEmpty(config.schemeWhitelist)) {
            if (schemeWhitelist == null) {
                schemeWhitelist = new HashSet<>();
                schemeWhitelist.add("huamao-master");
                List<String> schemes = Arrays.asList(config.schemeWhitelist.split(","));
                if (ValidationUtils.isNotEmpty(schemes)) {
                    schemeWhitelist.addAll(schemes);
                }
            }
            return schemeWhitelist;
        }
        return null;
    }

    /**
     * False for an empty host, no regex or an exception. find() accepts a match on any part, so
     * "example\.com" matches "m.example.com".
     */
    public boolean isHostWhite(String host) {
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(host)) {
                if (hostWhitePattern == null && config != null && !TextUtils.isEmpty(config.hostWhiteRegex)) {
                    hostWhitePattern = Pattern.compile(config.hostWhiteRegex);
                }

                if (hostWhitePattern != null) {
                    Matcher m = hostWhitePattern.matcher(host);
                    result = m.find();
                }
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * host must be a full URL; a bare host name fails to parse and gives false. Matches when an
     * entry is the URL's host, with or without a leading dot.
     */
    public boolean isCookieWhite(String host) {
        if (TextUtils.isEmpty(host) || config == null
                || ValidationUtils.isEmpty(config.cookieWhiteList)) return false;

        try {
            String urlHost = new URL(host).getHost();
            for (String white:config.cookieWhiteList){
                if(white.equalsIgnoreCase(urlHost) || white.equalsIgnoreCase("." + urlHost)){
                    return true;
                }
            }
        } catch (Exception e) {
            //do nothing
        }
        return false;
    }

    public String getShareBgImageUrl() {
        return config == null ? null : config.shareBgImageUrl;
    }

    public String getShareQRCodeBgImageUrl() {
        return config == null ? null : config.shareQRCodeBgImageUrl;
    }

    public String getHomeNavBgImageUrl() {
        return config == null ? null : config.homeNavBgImageUrl;
    }

    /**
     * Compiles each non-empty regex once and returns true on the first pattern that finds a match.
     * If one regex fails to compile, the call returns false, and the list keeps only the patterns
     * compiled before it until the next load.
     */
    public boolean matchesPasteboard(String pasteboard) {
        if (TextUtils.isEmpty(pasteboard)) return false;
        try {
            if (pasteboardPatterns == null && config != null && ValidationUtils.isNotEmpty(config.pasteboardRegularList)) {
                pasteboardPatterns = new ArrayList<>();
                for (String regex : config.pasteboardRegularList) {
                    if (ValidationUtils.isNotEmpty(regex)) {
                        pasteboardPatterns.add(Pattern.compile(regex));
                    }
                }
            }

            if (ValidationUtils.isNotEmpty(pasteboardPatterns)) {
                for (Pattern pattern : pasteboardPatterns) {
                    if (pattern != null && pattern.matcher(pasteboard).find()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns "" for empty input, input containing "alipay", no regex, no match, or a group index
     * beyond the regex's groups. The URL is percent-decoded first, so goodRegex "id=(\d+)" with
     * index 1 turns "a?id%3D42" into "42".
     */
    public String extractGoodId(String goodUrl) {
        if (TextUtils.isEmpty(goodUrl) || goodUrl.contains("alipay")) return "";
        String goodId = "";
        try {
            if (goodPattern == null && config != null && !TextUtils.isEmpty(config.goodRegex)) {
                goodPattern = Pattern.compile(config.goodRegex);
            }
            if (goodPattern != null) {
                goodUrl = URLDecoder.decode(goodUrl, "UTF-8");
                Matcher matcher = goodPattern.matcher(goodUrl);
                if (matcher.find() && matcher.groupCount() >= config.getGoodRegexIndex()) {
                    goodId = matcher.group(config.getGoodRegexIndex());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goodId;
    }

}
