/*
 * Sends the four start-up requests through ApiClient, one after another, against the backend
 * started in backend(), and waits on each with Await.first. For each reply it checks that one
 * field is filled: the update version, a non-empty cookie, the mobile regex, and a result status
 * of 200. A request that errors or gets no reply within ten seconds fails the test through
 * Await.first.
 */
package com.garledex.huamao.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppConfig;
import com.garledex.huamao.data.network.api.AppVersion;
import com.garledex.huamao.data.network.api.CookieApi;
import com.garledex.huamao.data.network.api.PushTokenApi;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own client against the replacement backend: the start requests. */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {

    /**
     * Sets the app's addresses to the backend before ApiClient is first used, so requests go
     * there.
     */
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
        // A null cookie would throw NullPointerException here, which fails the test as well.
        assertFalse(cookie.cookie.isEmpty());
        AppConfig.AppConfigResponse config = Await.first(api.request(new AppConfig.AppConfigRequest(), AppConfig.AppConfigResponse.class));
        assertNotNull(config.mobileRegex);
        // Sends "token-1" and "2" as the request's two arguments, as given.
        PushTokenApi.PushTokenResponse push = Await.first(api.request(new PushTokenApi.PushTokenRequest("token-1", "2"), PushTokenApi.PushTokenResponse.class));
        assertEquals(200, push.resultStatus);
    }
}
