package com.android.sdklibrary.session;

/**
 * Where the partner server is and what its replies mean. Runs and tests point the SDK at another
 * server (the replacement in stubs/) through the system property huamao.urlKdf.
 */
public class AppConfig {
    public static String serverUrl = System.getProperty("huamao.urlKdf", "https://kdf.partner.example");
    public static final String serverTimePath = "kdf/serverTime";
    public static final String logoutPath = "kdf/logout";
    public static final String partnerAuthPath = "kdf/partnerAuth";
    public static final String uploadAppInfoPath = "kdf/uploadAppInfo";
    public static final String insertRecordPath = "kdf/insertRecord";
    public static final String homePagePath = "kdf/page/home";
    public static final String cardPagePath = "kdf/page/card";
    public static final String bankCrawlPagePath = "kdf/page/bankCrawl";
    public static final String queryPagePath = "kdf/page/query";
    public static final String userPagePath = "kdf/page/user";
    public static final String helpPagePath = "kdf/page/help";
    public static final String agreementPagePath = "kdf/page/agreement";
    public static final String successCode = "0000";
    public static boolean testMode = false;

    public static String buildUrl(String path) {
        return serverUrl.endsWith("/") ? serverUrl + path : serverUrl + "/" + path;
    }
}
