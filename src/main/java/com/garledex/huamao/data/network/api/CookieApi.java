/*
 * Declares a parameterless request whose response carries a single cookie string.
 */
package com.garledex.huamao.data.network.api;

/**
 * 获取cookie
 */
public class CookieApi {
    public static class CookieRequest extends ApiConfig.BaseRequest {
        public CookieRequest() {
            super("getCookie");
        }
    }

    public static class CookieResponse extends ApiConfig.BaseResponse {
        public String cookie;
    }
}
