/*
 * Defines the shared envelope for every API call. BaseRequest fills in device, user, time and
 * signature fields when it is built. BaseResponse uses resultStatus to decide whether a reply
 * becomes a value or an ApiException. For a successful reply, handleResponse moves to the main
 * thread and does three things in order: it logs the user out if someone is logged in and the
 * server asks, it hands the red-point data to RedPointManager, and it passes the config code to
 * DataSyncPresenter. The file also holds the mutable base addresses (ReportService reads
 * URL_REPORT) and fixed address sets for each environment.
 */
package com.garledex.huamao.data.network.api;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import rx.Observable;

import com.garledex.huamao.base.DataSyncPresenter;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.base.GlobalState;
import com.garledex.huamao.data.cache.LoginCache;
import com.garledex.huamao.data.network.api.model.ClientCodes;
import com.garledex.huamao.data.network.api.model.RedPoint;
import com.garledex.huamao.data.network.exception.ApiException;
import com.garledex.huamao.module.login.LoginManager;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.redpoint.RedPointManager;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.HashUtils;
import com.garledex.huamao.sdk.util.ImageTypeUtils;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.garledex.huamao.sdk.util.LogUtils;
import com.belvara.android.toast.util.ToastUtils;

public class ApiConfig {

	/**
	 * Every field initializer runs when a subclass constructor calls super. Device data and the
	 * user id are therefore a snapshot taken at construction, and a request kept and reused after
	 * the user logs in or out still carries the old id.
	 */
	public static class BaseRequest {
		/**
		 * Appended to the JSON text in computeSign, so changing it changes every computed
		 * signature.
		 */
		public static final String KEY = "YOUR_SIGN_KEY";

		private String operationType;
		private String sign;

		public String version = DeviceInfo.getVersion();

		public String product = DeviceInfo.getProduct();
		private String brand = DeviceInfo.getBrand();
		public String platform = DeviceInfo.getPlatform();
		public String deviceToken = DeviceInfo.getDeviceToken();
		public String os = DeviceInfo.getOsVersion();
		public String model = DeviceInfo.getModel();
		public String network = DeviceInfo.getNetwork();
		public String display = DeviceInfo.getDisplay();
		public String channelID = DeviceInfo.getChannelId();
		public String deviceId = DeviceInfo.getDeviceId();
		private String androidId = DeviceInfo.getAndroidId();
		public String mobileId = DeviceInfo.getMobileId();
		public String cookie = DeviceInfo.getCookie();
		public String userId = LoginCache.getInstance().getUserId();

		private String time;

		/**
		 * Reads the clock once so that time and sign share one value. For operationType
		 * "queryMine" and a clock of 1234, the hashed input is the string "queryMine1234".
		 */
		public BaseRequest(String operationType) {
			this.operationType = operationType;

			long nowTime = System.currentTimeMillis();
			this.time = String.valueOf(nowTime);
			this.sign = HashUtils.hash(operationType + nowTime);
		}

		private String mobilePage;

		/**
		 * Call this before computeSign, because computeSign hashes the object's JSON as it stands
		 * at the moment of the call.
		 */
		public void setMobilePage(String pageName) {
			this.mobilePage = pageName;
		}

		public String getMobilePage() {
			return this.mobilePage;
		}

		/**
		 * 计算签名
		 */
		public String computeSign() {
			// Hashes whatever JsonUtils emits for this runtime object, followed by KEY. Unlike the
			// sign set in the constructor, the result depends on every serialized field value at
			// call time.
			return HashUtils.hash(JsonUtils.toJson(this) + KEY);
		}
	}

	/**
	 * Filled from the server reply. checkCode, redPoint and needLogout drive the side effects in
	 * handleResponse.
	 */
	public static class BaseResponse {
		public ClientCodes checkCode;
		private RedPoint redPoint;
		public int resultStatus;
		private String needLogout;

		public boolean isNeedLogout() {
			return ImageTypeUtils.toBoolean(needLogout);
		}

		public Observable toResult() {
			Observable result;
			// Statuses 100 through 299 count as success, for example 200. A status of 300 or 99
			// becomes an error Observable whose message carries the number, and only the success
			// branch runs handleResponse.
			if (resultStatus >= 100 && resultStatus < 300) {
				// handleResponse only posts work to the main thread, so its side effects can run
				// after this Observable has already emitted.
				handleResponse(this);
				result = Observable.just(this);
			} else {
				result = Observable.error(new ApiException(String.format("网络错误（%s)", resultStatus)));
			}
			return result;
		}
	}

	public static void handleResponse(final BaseResponse response) {
		if (response != null) {
			// The logout, the toast and the activity start must happen on the main thread, so the
			// work is posted to the main looper whatever thread parsed the reply.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {

					LogUtils.logWarn("======" + response.isNeedLogout());

					if (LoginManager.getInstance().isLoggedIn() && response.isNeedLogout()) {
						handleInvalidLogin();
					}

					// 处理红点消息
					RedPointManager.updateRedPoint(response.redPoint);
					// 同步应用配置
					applyAppConfig(response.checkCode);
				}
			});
		}
	}

	/**
	 * 同步应用配置
	 */
	private static void applyAppConfig(ClientCodes appConfig) {
		// A reply without checkCode skips syncing. The presenter receives only appConfigCode.
		if (appConfig != null) {
			DataSyncPresenter.getInstance().syncIfChanged(appConfig.appConfigCode);
		}
	}

	// 处理无效登录状态
	private static void handleInvalidLogin() {
		// Checks the login state again, so a call made while already logged out does nothing.
		if (LoginManager.getInstance().isLoggedIn()) {
			LoginManager.getInstance().logout();

			// When GlobalState.isNeedLogin is false, the user is logged out silently, with no
			// toast and no navigation.
			if (GlobalState.isNeedLogin()) {
				// 弹出提示，返回首页
				ToastUtils.show(BaseApp.getInstance(), "登陆状态异常，请重新登录", 1);
				Intent intent = new Intent(BaseApp.getInstance(), MainActivity.class);
				// NEW_TASK is required because the activity is started from the application
				// context rather than from an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("tab", "tab_home");
				BaseApp.getInstance().startActivity(intent);

			}
		}
	}

	// Runs and tests point the app at another server (the replacement in stubs/) through the
	// system properties huamao.urlApi and huamao.urlReport.
	public static String URL_API = System.getProperty("huamao.urlApi", "http://203.0.113.97");
	/**
	 * Unlike URL_API and URL_REPORT, this address has no system-property override.
	 */
	public static String AVATAR_URL = "https://m.mall.example/upload/userIcon";
	public static String URL_REPORT = System.getProperty("huamao.urlReport", "https://al.mall.example");

	/**
	 * 正式环境的地址
	 */
	public static final String ONLINE_URL_API = "http://203.0.113.97";
	public static final String ONLINE_AVATAR_URL = "https://m.mall.example/upload/userIcon";
	public static final String ONLINE_URL_REPORT = "https://al.mall.example";

	/**
	 * 预发布环境的地址
	 */
	public static final String PRE_URL_API = "http://api2.store.example";
	public static final String PRE_AVATAR_URL = "http://m.mall.example/upload/userIcon";
	public static final String PRE_URL_REPORT = "http://al.mall.example";

	/**
	 * 开发环境的地址
	 */
	public static final String DEV_URL_API = "http://172.16.6.169:8082";
	public static final String DEV_AVATAR_URL = "http://203.0.113.39:28080/upload/userIcon";
	public static final String DEV_URL_REPORT = "http://203.0.113.39:28101";

	/**
	 * 测试环境的地址
	 */
	public static final String DEBUG_URL_API = "http://172.16.0.35:8085";
	public static final String DEBUG_AVATAR_URL = "http://203.0.113.38:28080/upload/userIcon";
	public static final String DEBUG_URL_REPORT = "http://203.0.113.38:28101";

	/**
	 * DEBUG40 and DEBUG42 follow the same three-address layout as the named environments.
	 */
	public static final String DEBUG40_URL_API = "http://172.16.2.24:8081";
	public static final String DEBUG40_AVATAR_URL = "http://203.0.113.40:28080/upload/userIcon";
	public static final String DEBUG40_URL_REPORT = "http://203.0.113.40:28101";

	public static final String DEBUG42_URL_API = "http://203.0.113.42:7401";
	public static final String DEBUG42_AVATAR_URL = "http://203.0.113.42:28080/upload/userIcon";
	public static final String DEBUG42_URL_REPORT = "http://203.0.113.42:28101";
}
