package com.belvara.android.router.routes;

import com.belvara.android.router.facade.handlers.ActivityRouteHandler;
import com.belvara.android.router.facade.template.IRouteHandler;
import com.belvara.android.router.facade.template.IRouteHandlerGroup;

import java.util.Map;

/**
 * The router's own handlers: every route whose destination is an Activity is started by
 * ActivityRouteHandler.
 */
public class Router$$RouteHandlers$$router__ implements IRouteHandlerGroup {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteHandler>> handlers) {
    handlers.put("android.app.Activity", ActivityRouteHandler.class);
  }
}
