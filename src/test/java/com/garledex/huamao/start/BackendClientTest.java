package com.garledex.huamao.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.data.network.api.AppVersion;
import com.garledex.huamao.data.network.api.CookieApi;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.data.network.api.TbItemSearchApi;
import com.garledex.huamao.data.network.api.model.Product;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's own client against the replacement backend: the start requests and a search. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void startRequestsComeBackFilled() {
        ApiClient api = ApiClient.getInstance();
        AppVersion.AppVersionResponse version = Await.first(api.request(new AppVersion.AppVersionRequest(), AppVersion.AppVersionResponse.class));
        assertNotNull(version.updateVersion);
        CookieApi.CookieResponse cookie = Await.first(api.request(new CookieApi.CookieRequest(), CookieApi.CookieResponse.class));
        assertFalse(cookie.cookie.isEmpty());
        AppConfig.AppConfigResponse config = Await.first(api.request(new AppConfig.AppConfigRequest(), AppConfig.AppConfigResponse.class));
        assertNotNull(config.mobileRegex);
        PushTokenApi.PushTokenResponse push = Await.first(api.request(new PushTokenApi.PushTokenRequest("token-1", "2"), PushTokenApi.PushTokenResponse.class));
        assertEquals(200, push.resultStatus);
    }

    @Test
    public void searchFiltersByKeyword() {
        List<String> phones = titles("手机");
        List<String> snacks = titles("零食");
        assertFalse(phones.isEmpty());
        assertFalse(snacks.isEmpty());
        assertNotEquals(phones, snacks);
        for (String t : phones) assertTrue(t, t.contains("手机"));
        assertTrue(titles("没有这种东西").isEmpty());
    }

    private static List<String> titles(String keyword) {
        TbItemSearchApi.TbItemSearchResponse r = Await.first(ApiClient.getInstance().request(
                new TbItemSearchApi.TbItemSearchRequest(keyword, TbItemSearchApi.SORT_DEFAULT, TbItemSearchApi.ORDER_DESC, TbItemSearchApi.COUPON_OFF, 1),
                TbItemSearchApi.TbItemSearchResponse.class));
        List<String> out = new ArrayList<>();
        if (r.recommendList != null) for (Product p : r.recommendList) out.add(p.title);
        return out;
    }
}
