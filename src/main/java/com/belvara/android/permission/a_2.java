package com.belvara.android.permission;

/**
 * Short name of PermissionCallback.
 */
public interface a_2 extends PermissionCallback {
}
