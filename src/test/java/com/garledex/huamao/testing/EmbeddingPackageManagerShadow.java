package com.garledex.huamao.testing;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Robolectric answers no SDK-sandbox package name, which the platform asks for when the main
 * screen's tab host (LocalActivityManager) launches an embedded activity. This device has none.
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class EmbeddingPackageManagerShadow extends ShadowApplicationPackageManager {
    @Implementation
    protected String getSdkSandboxPackageName() {
        return "";
    }
}
