package com.belvara.android.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests runtime permissions for an Activity that implements PermissionCallback, and reports
 * the outcome to it. The Activity forwards onRequestPermissionsResult and onActivityResult here.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE_PERMISSIONS = 0x5150;
    private static final int REQUEST_CODE_SETTINGS = 0x5151;

    private final Activity activity;
    private String[] requested = new String[0];
    private String[] pending = new String[0];

    protected PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The activity must implement PermissionCallback to receive the results.
     */
    public static PermissionHelper create(Activity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * Takes a permission name or an array of names.
     */
    public void request(Object permissions) {
        if (permissions instanceof String) {
            request((String) permissions);
        } else if (permissions instanceof String[]) {
            request((String[]) permissions);
        } else {
            throw new IllegalArgumentException("Unsupported permissions: " + permissions);
        }
    }

    public void request(String permission) {
        request(new String[]{permission});
    }

    /**
     * Reports granted at once when nothing is missing; otherwise asks the system for the missing
     * ones.
     */
    public void request(String... permissions) {
        requested = permissions == null ? new String[0] : permissions;
        List<String> missing = new ArrayList<>();
        for (String permission : requested) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            PermissionCallback callback = callback();
            if (callback != null) {
                callback.onPermissionsGranted(this, requested);
            }
        } else {
            pending = missing.toArray(new String[0]);
            ActivityCompat.requestPermissions(activity, pending, REQUEST_CODE_PERMISSIONS);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE_PERMISSIONS) {
            return;
        }
        PermissionCallback callback = callback();
        if (callback == null) {
            return;
        }
        // A cancelled request comes back without names or results: everything asked is denied.
        boolean cancelled = permissions.length == 0;
        String[] asked = cancelled ? pending : permissions;
        List<String> denied = new ArrayList<>();
        List<String> permanentlyDenied = new ArrayList<>();
        for (int i = 0; i < asked.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(asked[i]);
                // Denied and no rationale to show: the user chose "never ask again".
                if (!cancelled && !ActivityCompat.shouldShowRequestPermissionRationale(activity, asked[i])) {
                    permanentlyDenied.add(asked[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onPermissionsGranted(this, requested);
        } else if (!permanentlyDenied.isEmpty()) {
            callback.onPermissionsPermanentlyDenied(this, permanentlyDenied.toArray(new String[0]));
        } else if (denied.size() == 1) {
            callback.onPermissionDenied(this, denied.get(0));
        } else {
            callback.onPermissionsDenied(this, denied.toArray(new String[0]));
        }
    }

    /**
     * Coming back from the settings page, the last request is checked again.
     */
    public void onActivityResult(int requestCode) {
        if (requestCode == REQUEST_CODE_SETTINGS) {
            request(requested);
        }
    }

    /**
     * Opens this app's page in the system settings.
     */
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    private PermissionCallback callback() {
        return activity instanceof PermissionCallback ? (PermissionCallback) activity : null;
    }
}
