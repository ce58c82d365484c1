package com.belvara.android.router.facade.template;

import java.util.Map;

/**
 * Group of interceptors
 */
public interface IInterceptorGroup extends IRouterTemplate {

    /**
     * Load interceptors to input
     *
     * @param interceptors input, keyed by priority
     */
    void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors);
}
