/*
 * Adds runtime permission handling to BaseActivity. The helper is created before the base
 * onCreate, so it exists during base setup and for ON_CREATE listeners. Activity results and
 * permission results go to the helper first, before the usual handling.
 */
package com.garledex.huamao.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class BasePermissionActivity extends BaseActivity implements com.belvara.android.permission.PermissionCallback {

    protected com.belvara.android.permission.PermissionHelper permissionHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        permissionHelper = com.belvara.android.permission.PermissionHelper.create(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees every request code before BaseActivity handles the result.
        permissionHelper.onActivityResult(requestCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
