/*
 * Adds one interceptor class to the map the caller passes in, under integer key 1. Any entry
 * already stored under key 1 in that map is replaced.
 */
package com.belvara.android.router.routes;

import com.garledex.huamao.sdk.router.TfRouteInterceptor;
import com.belvara.android.router.facade.template.IInterceptor;
import com.belvara.android.router.facade.template.IInterceptorGroup;

import java.util.Map;

public class Router$$Interceptors$$huamao_sdk__ implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(1, TfRouteInterceptor.class);
  }
}
