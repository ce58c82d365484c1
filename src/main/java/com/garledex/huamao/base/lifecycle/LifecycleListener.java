/*
 * Callback that receives one LifecycleEvent on each onLifecycleEvent call.
 */
package com.garledex.huamao.base.lifecycle;

public interface LifecycleListener
{
    void onLifecycleEvent(LifecycleEvent lifecycleEvent);
}
