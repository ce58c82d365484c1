/*
 * Single release hook, which BaseActivity calls in onDestroy for the object set through
 * setReleasable.
 */
package com.garledex.huamao.base;

public interface ReleaseCallbacks {
    interface Releasable {
        void release();
    }
}
