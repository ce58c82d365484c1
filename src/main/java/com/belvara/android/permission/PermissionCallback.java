package com.belvara.android.permission;

/**
 * Results of PermissionHelper.request, delivered to the Activity that created the helper.
 */
public interface PermissionCallback {

    /**
     * Every requested permission is granted.
     */
    void onPermissionsGranted(PermissionHelper helper, String[] permissions);

    /**
     * More than one permission was denied; asking again is still possible.
     */
    void onPermissionsDenied(PermissionHelper helper, String[] permissions);

    /**
     * Exactly one permission was denied; asking again is still possible.
     */
    void onPermissionDenied(PermissionHelper helper, String permission);

    /**
     * At least one permission was denied with "never ask again"; only the settings page can grant
     * it now.
     */
    void onPermissionsPermanentlyDenied(PermissionHelper helper, String[] permissions);
}
