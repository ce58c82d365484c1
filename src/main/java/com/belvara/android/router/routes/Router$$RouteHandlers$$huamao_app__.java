/*
 * Fills the caller's map with eight route handler classes, each keyed by its own fully qualified
 * class name, so looking up a handler's name gives back the class object. Entries are added to
 * whatever the map already holds and nothing is removed.
 */
package com.belvara.android.router.routes;

import com.garledex.huamao.module.router.CopyToPastboardHander;
import com.garledex.huamao.module.router.KdfHomeRouteHandler;
import com.garledex.huamao.module.router.KdfOrderRouteHandler;
import com.garledex.huamao.module.router.LoginRouteHandler;
import com.garledex.huamao.module.router.OpenWechatRouteHandler;
import com.garledex.huamao.module.router.ShareCompatlHandler;
import com.garledex.huamao.module.router.ShowToastHander;
import com.garledex.huamao.module.router.TaobaoAuthChannelHandler;
import com.belvara.android.router.facade.template.IRouteHandler;
import com.belvara.android.router.facade.template.IRouteHandlerGroup;

import java.util.Map;

public class Router$$RouteHandlers$$huamao_app__ implements IRouteHandlerGroup {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteHandler>> handlers) {
    handlers.put("com.garledex.huamao.module.router.CopyToPastboardHander", CopyToPastboardHander.class);
    handlers.put("com.garledex.huamao.module.router.KdfHomeRouteHandler", KdfHomeRouteHandler.class);
    handlers.put("com.garledex.huamao.module.router.KdfOrderRouteHandler", KdfOrderRouteHandler.class);
    handlers.put("com.garledex.huamao.module.router.LoginRouteHandler", LoginRouteHandler.class);
    handlers.put("com.garledex.huamao.module.router.OpenWechatRouteHandler", OpenWechatRouteHandler.class);
    handlers.put("com.garledex.huamao.module.router.ShareCompatlHandler", ShareCompatlHandler.class);
    handlers.put("com.garledex.huamao.module.router.ShowToastHander", ShowToastHander.class);
    handlers.put("com.garledex.huamao.module.router.TaobaoAuthChannelHandler", TaobaoAuthChannelHandler.class);
  }
}
