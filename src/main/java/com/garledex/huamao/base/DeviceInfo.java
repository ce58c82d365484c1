/*
 * Holds device, screen, network, storage and session attributes in static fields that the rest of
 * the app reads through the getters. init fills them in a fixed order: screen, network, storage,
 * analytics, device identifiers, cookie, then a JSON snapshot in infoJson. The order matters
 * because collectDeviceIds uses the storageDir that initStorage sets, and may clear the stored
 * cookie just before loadCookie reads it. When no cookie is stored, a cookie request rebuilds the
 * snapshot once its response arrives.
 */
package com.garledex.huamao.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebView;

import rx.Observer;

import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.ApiSigner;
import com.garledex.huamao.data.network.api.CookieApi;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.log.DeviceUtil;
import com.garledex.huamao.log.ErrorReporter;
import com.garledex.huamao.log.SystemPropertyReader;
import com.garledex.huamao.logging.AppLogger;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.sdk.exception.SdkException;
import com.garledex.huamao.sdk.util.BitmapUtil;
import com.garledex.huamao.sdk.util.ExceptionLogger;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    private static String version = AppConfig.VERSION_NAME;
    private static String product = "";
    private static String deviceToken = "";
    private static String osVersion = Build.VERSION.RELEASE;
    private static String model = Build.MODEL;
    private static String network = "wifi";
    private static String display = "middle";
    private static String channelId = "";
    private static String deviceId = "";
    private static String mobileId = "";
    private static String cookie = "";
    private static String userAgent = "";  //user-agent
    private static String imei = "";
    private static String imsi = "";
    private static String macAddress = "";
    private static boolean isMiui;
    private static String brand = Build.BRAND;
    private static String androidId = "";
    private static String carrier = "";
    private static int dpi = 80;
    /**
     * Snapshot built by buildInfoJson; changes made later through setNetwork, setDeviceToken or
     * setCookie are not reflected until it is rebuilt.
     */
    private static String infoJson;
    /**
     * Stays 0 until initScreen runs, so dpToPx returns 0 for any input before init.
     */
    private static float screenDensity;
    private static float screenWidth = 480;
    private static float screenHeight = 800;
    /**
     * 8 * 1024 * 1024 = 8388608 bytes until initStorage recomputes it from the memory class.
     */
    private static int memoryCacheSize = 8 * 1024 * 1024;
    /**
     * Replaced by initStorage; collectDeviceIds keeps its mobile id file under this directory.
     */
    private static String storageDir = "/sdcard/huamao/";

    /**
     * Serializes the current field values plus the logged-in user id into infoJson. A
     * JSONException only prints a stack trace and leaves infoJson at its previous value, null
     * before the first successful build.
     */
    public static void buildInfoJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("product", getProduct());
            object.put("version", getVersion());
            object.put("platform", getPlatform());
            object.put("deviceToken", deviceToken);
            object.put("", osVersion);
            object.put("model", model);
            object.put("network", network);
            object.put("display", display);
            object.put("channelID", channelId);
            object.put("deviceId", deviceId);
            object.put("mobileId", mobileId);
            object.put("cookie", cookie);
            object.put("userId", LoginCache.getInstance().getUserId());
            infoJson = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null context only GlobalState.resetFlags runs, and every field keeps its default or
     * earlier value.
     */
    public static void init(Context context) {
        GlobalState.resetFlags();
        if (context != null) {
            deviceToken = ConfigCache.getInstance().getDeviceToken();
            osVersion = Build.VERSION.RELEASE;
            model = Build.MODEL;
            isMiui = isMiuiDevice();
            initScreen(context);
            initNetwork(context);
            // Must precede collectDeviceIds, which reads and writes the mobile id file under
            // storageDir.
            initStorage(context);
            initAnalytics(context);
            collectDeviceIds(context);
            // Runs after collectDeviceIds, which may have just emptied the stored cookie through
            // setCookie, so that case leads to a fresh cookie request here.
            loadCookie();
            // May run before the cookie response arrives, in which case the snapshot holds an
            // empty cookie until the response handler rebuilds it.
            buildInfoJson();
            Log.e("BaseInfo", channelId);
        }
    }

    /**
     * Uses the cookie stored in ConfigCache when present. Without one, a logged-in session is
     * logged out and a new cookie is requested; the response stores it through setCookie, rebuilds
     * infoJson and syncs the push token. A failed request is only reported, leaving the cookie
     * empty.
     */
    private static void loadCookie() {
        cookie = ConfigCache.getInstance().getCookie();
        if (TextUtils.isEmpty(cookie)) {
            if (LoginManager.getInstance().isLoggedIn()) {
                LoginManager.getInstance().logout();
            }
            //有cookie就不获取
            ApiClient.getInstance().request(new CookieApi.CookieRequest(), CookieApi.CookieResponse.class)
                    .subscribe(new Observer<CookieApi.CookieResponse>() {
                        @Override
                        public void onNext(CookieApi.CookieResponse cookieResponse) {
                            handleCookie(cookieResponse);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ErrorReporter.report("getCookie", throwable);
                        }

                        public void handleCookie(CookieApi.CookieResponse cookieResponse) {
                            setCookie(cookieResponse.cookie);
                            buildInfoJson();
                            PushTokenApi.syncPushToken("ALL", "");
                        }
                    });
        }
    }

    /**
     * Returns true when any queried system property is set; an IOException from the reader yields
     * false.
     */
    private static boolean isMiuiDevice() {
        boolean miuiDevice = false;
        try {
            SystemPropertyReader propertyReader = SystemPropertyReader.getInstance();
            miuiDevice = (propertyReader.getProperty("", null) != null ||
                    propertyReader.getProperty("", null) != null ||
                    propertyReader
                            .getProperty("ro.miui.internal.storage", null) != null);
        } catch (IOException e) {
        }
        return miuiDevice;
    }

    /**
     * Gathers the user agent, IMEI, IMSI and MAC address, builds deviceId from them, and resolves
     * mobileId from ConfigCache, a file under storageDir, or a newly signed value. Lookup failures
     * are caught, so a denied permission leaves earlier values in place rather than aborting init.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static void collectDeviceIds(Context context) {
        try {
            // A throwaway WebView supplies the default user agent and is destroyed at once; a
            // failure is logged and leaves userAgent unchanged.
            WebView view = new WebView(context);
            userAgent = view.getSettings().getUserAgentString();
            view.destroy();
        } catch (Exception e) {
            ExceptionLogger.log(new SdkException("", e));
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if (tm != null) {
                imei = tm.getDeviceId();
                imsi = tm.getSubscriberId();
            }

            WifiManager wifiManager = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE));
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                macAddress = wifiManager.getConnectionInfo().getMacAddress();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null, short (5 characters or fewer) or "Unknown" values become empty: "12345" is
        // cleared, a 15-digit IMEI is kept.
        if (TextUtils.isEmpty(imei) || imei.length() <= 5 || imei.equalsIgnoreCase("Unknown")) {
            imei = "";
        }
        if (TextUtils.isEmpty(imsi) || imsi.length() <= 5 || imsi.equalsIgnoreCase("Unknown")) {
            imsi = "";
        }
        if (TextUtils.isEmpty(macAddress) || macAddress.length() <= 5 || macAddress.equalsIgnoreCase("Unknown")) {
            macAddress = "";
        }

        // With every identifier cleared the result is "||"; the separators always remain.
        deviceId = imei + "|" + imsi + "|" + macAddress;
        String mobileIdOri = ConfigCache.getInstance().getMobileId();

        // Falls back to the first line of the cookie file under storageDir when ConfigCache has no
        // mobile id, and copies a value found there back to ConfigCache.
        if (TextUtils.isEmpty(mobileIdOri)) {
            // 从存储目录下的cookie文件读取
            File file = new File(storageDir);
            // Creates the directory that the cookie file write further down needs.
            if (!file.exists()) {
                file.mkdirs();
            }

            File cookieFile = new File(storageDir + "cookie");
            if (cookieFile.exists() && cookieFile.isFile()) {
                try {
                    BufferedReader in = new BufferedReader(new FileReader(cookieFile));
                    mobileIdOri = in.readLine();
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(mobileIdOri)) {
                ConfigCache.getInstance().setMobileId(mobileIdOri);
            }
        }
        // Stored values pass through BitmapUtil.decode here and are written through
        // BitmapUtil.encode below.
        if (!TextUtils.isEmpty(mobileIdOri))
            mobileId = BitmapUtil.decode(mobileIdOri);

        androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        // No usable mobile id: a stored cookie is cleared through setCookie, which also writes the
        // ConfigCache value loadCookie reads next, and logged; then a new id is generated.
        if (TextUtils.isEmpty(mobileId)) {
            String cookie = ConfigCache.getInstance().getCookie();
            if (!TextUtils.isEmpty(cookie)) {
                setCookie("");
                ExceptionLogger.log(new AppLogger(cookie));
            }

            // Picks the signing input: androidId when the IMEI and IMSI are both fifteen zeros and
            // the MAC test passes, otherwise MAC, IMEI and IMSI concatenated. Each branch joins
            // two ApiSigner.sign results of the same input.
            if (("".equals(macAddress) || "".equalsIgnoreCase(macAddress)) &&
                    "000000000000000".equals(imei) &&
                    "000000000000000".equals(imsi)) {
                mobileId = ApiSigner.sign(androidId + "") + ApiSigner.sign(androidId + "");
            } else {
                mobileId = ApiSigner.sign(macAddress + imei + imsi + "") + ApiSigner.sign(macAddress + imei + imsi + "");
            }

            // The encoded id goes to ConfigCache and to the cookie file, so the file fallback
            // above can recover it when ConfigCache is empty.
            String mobileIdOriNew = BitmapUtil.encode(mobileId);
            ConfigCache.getInstance().setMobileId(mobileIdOriNew);
            // 同步写入存储目录下的cookie文件
            try {
                File file = new File(storageDir + "cookie");
                PrintWriter out = new PrintWriter(file);
                out.println(mobileIdOriNew);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any exception leaves channelId unchanged and analytics not started; channelId is also sent
     * in infoJson under channelID.
     */
    private static void initAnalytics(Context context) {
        try {
            channelId = com.a.a.a.a_2.a(context, AppConfig.CHANNEL);

            MobclickAgent.UMAnalyticsConfig umAnalyticsConfig = new MobclickAgent.UMAnalyticsConfig(context, "", channelId, MobclickAgent.EScenarioType.E_UM_NORMAL, true);
            MobclickAgent.startWithConfigure(umAnalyticsConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prefers external storage when mounted, else the app cache directory. The memory cache is a
     * third of the memory class in MB, capped at 32: a class of 64 gives 21 MB (22020096 bytes),
     * 192 gives 32 MB.
     */
    private static void initStorage(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/huamao/";
        } else {
            storageDir = context.getCacheDir().getAbsolutePath() + "/huamao/";
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int maxCacheSize = Math.min(manager.getMemoryClass() / 3, 32);
        memoryCacheSize = maxCacheSize * 1024 * 1024;
    }


    /**
     * Save mode is switched on only on the first run and only when that first network is not wifi;
     * isFirstSet is then cleared so later runs keep the stored setting. On non-wifi networks with
     * save mode on, display loses its "middle" default.
     */
    private static void initNetwork(Context context) {
        network = DeviceUtil.getNetworkType(context);
        boolean autoSet = "wifi".equalsIgnoreCase(network)
                || "wifi".equalsIgnoreCase(network)
                || "wifi".equalsIgnoreCase(network);
        if (ConfigCache.getInstance().isFirstSet()) {
            if (!autoSet) {
                ConfigCache.getInstance().setSaveMode(true);
            }
            ConfigCache.getInstance().setFirstSet(false);
        }
        if (!"wifi".equalsIgnoreCase(network) && ConfigCache.getInstance().isSaveMode()) {
            display = "";
        }
        carrier = DeviceUtil.getCarrier(context);
        String dpiStr = DeviceUtil.getDpi(context);
        dpi = ImageTypeUtils.parseDpi(dpiStr);
    }

    /**
     * Stores raw pixel dimensions and density of the default display, which dpToPx and
     * getScreenWidth rely on.
     */
    private static void initScreen(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        screenDensity = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public static String getProduct() {
        return product;
    }

    public static String getPlatform() {
        return "android";
    }

    public static String getVersion() {
        return version;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Persists to ConfigCache as well, but does not rebuild infoJson.
     */
    public static void setDeviceToken(String deviceToken) {
        DeviceInfo.deviceToken = deviceToken;
        ConfigCache.getInstance().setDeviceToken(deviceToken);
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static String getModel() {
        return model;
    }

    public static String getNetwork() {
        return network;
    }

    public static void setNetwork(String network) {
        DeviceInfo.network = network;
    }

    public static String getDisplay() {
        return display;
    }

    public static String getChannelId() {
        return channelId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getMobileId() {
        return mobileId;
    }

    public static String getCookie() {
        return cookie;
    }

    /**
     * Writes through to ConfigCache; infoJson changes only when buildInfoJson is called
     * afterwards, as both cookie response handlers do.
     */
    public static void setCookie(String cookie) {
        DeviceInfo.cookie = cookie;
        ConfigCache.getInstance().setCookie(cookie);
    }

    public static int getScreenWidth() {
        return (int) screenWidth;
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
     * px, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * screenDensity + 0.5f);
    }

    public static String getStorageDir() {
        return storageDir;
    }

    public static String getBrand() {
        return brand;
    }


    public static String getAndroidId() {
        return androidId;
    }
}
