package com.belvara.android.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

/**
 * Short names of PermissionHelper: a(Activity) creates, a(int) is onActivityResult and
 * a(int, String[], int[]) is onRequestPermissionsResult.
 */
public class b_2 extends PermissionHelper {

    protected b_2(Activity activity) {
        super(activity);
    }

    public static b_2 a(Activity activity) {
        return new b_2(activity);
    }

    public void a(int requestCode) {
        onActivityResult(requestCode);
    }

    public void a(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
