package com.garledex.huamao.sdk.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.support.annotation.NonNull;

import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.List;

public class ServiceIntentHelper {

    /**
     * Returns the started component, or null when startService returns null or throws. Every
     * exception is printed and swallowed.
     */
    public static ComponentName startServiceSafely(@NonNull Intent intent, String packageName) {
        ComponentName componentName = null;

        try {
            Intent explicitUpdateService = resolveExplicitIntent(intent);
            if (explicitUpdateService != null) {
                componentName = BaseApp.getInstance().startService(explicitUpdateService);
            } else {
                // Reached when zero or several services match. The caller's own intent is
                // restricted to packageName, unless packageName is empty or the text "null".
                if (ValidationUtils.isNotEmpty(packageName))
                    intent.setPackage(packageName);
                componentName = BaseApp.getInstance().startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return componentName;
    }

    /**
     * On Lollipop and later, exactly one matching service is required, else this returns null. The
     * result there is a copy, so the caller's intent is not changed.
     */
    public static Intent resolveExplicitIntent(Intent implicitIntent) {
        // Below Lollipop the given intent is returned unchanged
        Intent result = implicitIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Retrieve all services that can match the given intent
            PackageManager pm = BaseApp.getInstance().getPackageManager();
            List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);

            //Make sure only one match was found
            if (resolveInfo == null || resolveInfo.size() != 1) {
                return null;
            }

            //Get component info and create ComponentName
            ResolveInfo serviceInfo = resolveInfo.get(0);
            String packageName = serviceInfo.serviceInfo.packageName;
            String className = serviceInfo.serviceInfo.name;
            ComponentName component = new ComponentName(packageName, className);

            //Create a new intent. Use the old one for extras and such reuse
            result = new Intent(implicitIntent);
            //Set the component to be explicit
            result.setComponent(component);
        }

        return result;
    }
}
