package com.garledex.huamao.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.garledex.huamao.base.AppConfig;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.module.load.LoadActivity;
import com.garledex.huamao.module.main.GuideActivity;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.main.UpdateActivity;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.AppVersion;
import com.garledex.huamao.testing.Await;
import com.garledex.huamao.testing.Backend;
import com.garledex.huamao.testing.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The app's start as Android runs it: the manifest's application, then its launcher activity, with
 * the permissions granted as a user would. It prints each screen it passes (README: how to start
 * the app).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static StubServer server;

    @BeforeClass
    public static void backend() {
        server = Backend.start();
    }

    private static Activity launch(boolean grant) {
        Application app = RuntimeEnvironment.getApplication();
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launcher);
        Activity load = Screens.open(launcher);
        Screens.print(load);
        return load;
    }

    private static Activity follow() {
        Intent next = Screens.nextStarted();
        assertNotNull("the app went on to another screen", next);
        Activity screen = Screens.open(next);
        Screens.print(screen);
        return screen;
    }

    /** First run: load screen, the guide, then the home tab of the main screen. */
    @Test
    public void firstRunGoesThroughTheGuideToTheHomeTab() {
        server.publishVersion(AppConfig.VERSION_NAME);
        // the app's caches are singletons that outlive one test: start as a fresh install
        ConfigCache.getInstance().setFirstUnstall(true);
        assertTrue(launch(true) instanceof LoadActivity);
        Activity guide = follow();
        assertTrue(guide instanceof GuideActivity);
        guide.findViewById(com.garledex.huamao.R.id.guide_start).performClick();
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(com.garledex.huamao.R.id.tab_home).isSelected());
    }

    /** A newer release on the server: the update prompt comes first; "later" lets loading go on. */
    @Test
    public void newerVersionIsOfferedBeforeLoadingGoesOn() {
        server.publishVersion("99.0");
        try {
            ConfigCache.getInstance().setFirstUnstall(false);
            // the version check gives up after 3 s: warm the client up so a slow first call on a
            // busy machine does not skip the prompt
            Await.first(ApiClient.getInstance().request(new AppVersion.AppVersionRequest(), AppVersion.AppVersionResponse.class));
            Activity load = launch(true);
            Intent prompt = Screens.nextStarted();
            Activity update = Screens.open(prompt);
            Screens.print(update);
            assertTrue(update instanceof UpdateActivity);
            assertTrue(Screens.texts(update).contains("V99.0"));
            update.findViewById(com.garledex.huamao.R.id.update_cancel).performClick();
            assertTrue(update.isFinishing());
            shadowOf(load).receiveResult(prompt, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
            assertTrue(follow() instanceof MainActivity);
        } finally {
            server.publishVersion(AppConfig.VERSION_NAME);
        }
    }

    /** Denied permissions: the dialog that asks again shows and the app does not go on. */
    @Test
    public void deniedPermissionAsksAgainAndStops() {
        Activity load = launch(false);
        assertNotNull("the app asks the system", Screens.nextStarted());
        String[] asked = shadowOf(load).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        load.onRequestPermissionsResult(shadowOf(load).getLastRequestedPermission().requestCode, asked, denied);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(Screens.nextStarted());
    }
}
