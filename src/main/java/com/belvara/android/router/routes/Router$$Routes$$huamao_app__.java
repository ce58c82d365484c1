/*
 * Fills the caller's map with 36 routes, each keyed by a short path string. Each value is a
 * RouteMeta built from a target class, that same path and an empty string. Eight entries point at
 * the handler classes that the route-handler group keys by full class name. The other entries
 * point at the remaining imported classes. Each path appears twice, as the map key and as the
 * RouteMeta path, and the two copies must be kept equal.
 */
package com.belvara.android.router.routes;

import com.garledex.huamao.module.bc.BCActivity;
import com.garledex.huamao.module.channel.ChanelActivity;
import com.garledex.huamao.module.common.ShareToWCActivity;
import com.garledex.huamao.module.drawmoney.DrawMoneyActivity;
import com.garledex.huamao.module.income.IncomeActivity;
import com.garledex.huamao.module.itemdetail.ItemDetailActivity;
import com.garledex.huamao.module.main.MainActivity;
import com.garledex.huamao.module.message.MessageActivity;
import com.garledex.huamao.module.mine.MyRedPacketActivity;
import com.garledex.huamao.module.myfans.FansInteractionActivity;
import com.garledex.huamao.module.myfans.MyFansActivity;
import com.garledex.huamao.module.myfans.detail.MyFansDetailActivity;
import com.garledex.huamao.module.order.OrderActivity;
import com.garledex.huamao.module.order.OrderDetailActivity;
import com.garledex.huamao.module.pdd.PddSearchActivity;
import com.garledex.huamao.module.router.CopyToPastboardHander;
import com.garledex.huamao.module.router.KdfHomeRouteHandler;
import com.garledex.huamao.module.router.KdfOrderRouteHandler;
import com.garledex.huamao.module.router.LoginRouteHandler;
import com.garledex.huamao.module.router.OpenWechatRouteHandler;
import com.garledex.huamao.module.router.ShareCompatlHandler;
import com.garledex.huamao.module.router.ShowToastHander;
import com.garledex.huamao.module.router.TaobaoAuthChannelHandler;
import com.garledex.huamao.module.search.SearchActivity;
import com.garledex.huamao.module.search.home.HomeSearchActivity;
import com.garledex.huamao.module.share.invite.InviteActivity;
import com.garledex.huamao.module.share.item.ShareItemActivity;
import com.garledex.huamao.module.vipinfo.VipBuyActivity;
import com.garledex.huamao.module.vipinfo.VipBuyResultActivity;
import com.garledex.huamao.module.vipinfo.VipUpgradeActivity;
import com.garledex.huamao.module.web.BCAuthWebActivity;
import com.garledex.huamao.module.web.BCWebActivity;
import com.garledex.huamao.module.web.BaseWebActivity;
import com.garledex.huamao.module.web.TBFWebActivity;
import com.garledex.huamao.module.web.TitleWebActivity;
import com.belvara.android.router.facade.model.RouteMeta;
import com.belvara.android.router.facade.template.IRouteGroup;

import java.util.Map;

public class Router$$Routes$$huamao_app__ implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> routes) {
    // Keys must be unique within the map. A second put with an existing key, from here or from
    // another group writing into the same map, silently replaces the earlier route.
    routes.put("bcj", RouteMeta.create(BCActivity.class, "bcj", ""));
    routes.put("cl", RouteMeta.create(ChanelActivity.class, "cl", ""));
    routes.put("sw", RouteMeta.create(ShareToWCActivity.class, "sw", ""));
    routes.put("dm", RouteMeta.create(DrawMoneyActivity.class, "dm", ""));
    routes.put("mi", RouteMeta.create(IncomeActivity.class, "mi", ""));
    routes.put("iid", RouteMeta.create(ItemDetailActivity.class, "iid", ""));
    routes.put("tj", RouteMeta.create(MainActivity.class, "tj", ""));
    routes.put("mc", RouteMeta.create(MessageActivity.class, "mc", ""));
    routes.put("rp", RouteMeta.create(MyRedPacketActivity.class, "rp", ""));
    routes.put("fd", RouteMeta.create(MyFansDetailActivity.class, "fd", ""));
    routes.put("mt", RouteMeta.create(FansInteractionActivity.class, "mt", ""));
    routes.put("fl", RouteMeta.create(MyFansActivity.class, "fl", ""));
    routes.put("ol", RouteMeta.create(OrderActivity.class, "ol", ""));
    routes.put("od", RouteMeta.create(OrderDetailActivity.class, "od", ""));
    // Two different classes share the simple name ItemDetailActivity, so only one can be imported.
    // This one is written fully qualified, and the two are told apart only by their keys "iid" and
    // "piid".
    routes.put("piid", RouteMeta.create(com.garledex.huamao.module.pdd.itemdetail.ItemDetailActivity.class, "piid", ""));
    routes.put("pdd", RouteMeta.create(PddSearchActivity.class, "pdd", ""));
    // The entries from "ctp" through "tac" target the same eight handler classes that the
    // route-handler group registers by name. Each of those handlers can therefore be found both by
    // a short path here and by its full class name there.
    routes.put("ctp", RouteMeta.create(CopyToPastboardHander.class, "ctp", ""));
    routes.put("kdfh", RouteMeta.create(KdfHomeRouteHandler.class, "kdfh", ""));
    routes.put("kdfo", RouteMeta.create(KdfOrderRouteHandler.class, "kdfo", ""));
    routes.put("login", RouteMeta.create(LoginRouteHandler.class, "login", ""));
    routes.put("wcp", RouteMeta.create(OpenWechatRouteHandler.class, "wcp", ""));
    routes.put("sh", RouteMeta.create(ShareCompatlHandler.class, "sh", ""));
    routes.put("st", RouteMeta.create(ShowToastHander.class, "st", ""));
    routes.put("tac", RouteMeta.create(TaobaoAuthChannelHandler.class, "tac", ""));
    routes.put("se", RouteMeta.create(HomeSearchActivity.class, "se", ""));
    routes.put("kw", RouteMeta.create(SearchActivity.class, "kw", ""));
    routes.put("inv", RouteMeta.create(InviteActivity.class, "inv", ""));
    routes.put("is", RouteMeta.create(ShareItemActivity.class, "is", ""));
    routes.put("bv", RouteMeta.create(VipBuyActivity.class, "bv", ""));
    routes.put("vbr", RouteMeta.create(VipBuyResultActivity.class, "vbr", ""));
    routes.put("bgv", RouteMeta.create(VipUpgradeActivity.class, "bgv", ""));
    routes.put("bw", RouteMeta.create(BaseWebActivity.class, "bw", ""));
    routes.put("bcaw", RouteMeta.create(BCAuthWebActivity.class, "bcaw", ""));
    routes.put("bcw", RouteMeta.create(BCWebActivity.class, "bcw", ""));
    routes.put("tbw", RouteMeta.create(TBFWebActivity.class, "tbw", ""));
    routes.put("wl", RouteMeta.create(TitleWebActivity.class, "wl", ""));
  }
}
