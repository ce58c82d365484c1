/*
 * Maps Android layout resource ids, layout key strings and binding-variable ids to their
 * data-binding counterparts for this app. getDataBinder switches on an R.layout id and passes the
 * view and binding component to the static bind method of the matching binding class, returning
 * null when no case matches; the View[] overload returns null for every input. getLayoutId turns a
 * key of the form layout/<name>_0 into the same R.layout constants and answers 0 for a null or
 * unknown key. convertBrIdToString indexes a fixed name table, so ids 0 to 17 give a name and any
 * other id gives null. There is no instance state, so the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

/**
 * The class is package-private, so only code in the android.databinding package can create or call
 * it, even though getDataBinder is declared public.
 */
class DataBinderMapper {
  /**
   * A static final int initialised with a literal is a compile-time constant, so code that reads
   * it gets the value copied in when it is compiled; changing it here takes effect there only
   * after that code is recompiled.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Nothing to set up: the class has no instance fields, so every instance gives the same answers
   * and any one can be used.
   */
  public DataBinderMapper() {
  }
  /**
   * The layoutId alone picks the binding class; view and bindingComponent go unchanged to that
   * class's static bind, so what happens on a null view or component is decided there. The result
   * is that class's binding, typed as ViewDataBinding, or null when layoutId matches no case, so
   * callers must check for null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Java accepts only constant expressions as case labels, so every R.layout field named below
    // must be a compile-time constant, and two layouts sharing one id would fail to compile as
    // duplicate labels. Each case block returns, so no case falls through and no break is needed.
    switch(layoutId) {
                // Binding class names do not follow one rule from layout names: this layout binds
                // to AddressEditBinding, while the next case keeps the hm_activity prefix in
                // ActivityAuthorizationSkipBinding. Read the class from each case instead of
                // deriving it from the layout name.
                case com.garledex.huamao.R.layout.hm_activity_address_edit: {
                  return com.garledex.huamao.databinding.AddressEditBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_authorization_skip: {
                  return com.garledex.huamao.databinding.ActivityAuthorizationSkipBinding.bind(view, bindingComponent);
                }
                // Compare the hm_activity_vip_buy case further down: the two layouts differ only
                // in word order, and this one gives ActivityBuyVipBinding while that one gives
                // VipBuyBinding.
                case com.garledex.huamao.R.layout.hm_activity_buy_vip: {
                  return com.garledex.huamao.databinding.ActivityBuyVipBinding.bind(view, bindingComponent);
                }
                // The layout is spelled hm_activity_chanel but the class is
                // ChannelActivityBinding, so a text search for one name will not find the other.
                case com.garledex.huamao.R.layout.hm_activity_chanel: {
                  return com.garledex.huamao.databinding.ChannelActivityBinding.bind(view, bindingComponent);
                }
                // Unlike most of its neighbours, this class name keeps the full layout name, Hm
                // prefix included.
                case com.garledex.huamao.R.layout.hm_activity_common_share_item: {
                  return com.garledex.huamao.databinding.HmActivityCommonShareItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_draw_money: {
                  return com.garledex.huamao.databinding.DrawMoneyBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_fans_interaction: {
                  return com.garledex.huamao.databinding.FansInteractionBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_home: {
                  return com.garledex.huamao.databinding.HomeBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_income: {
                  return com.garledex.huamao.databinding.IncomeBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_invite: {
                  return com.garledex.huamao.databinding.InviteActivityBinding.bind(view, bindingComponent);
                }
                // Easy to mix up with hm_activity_pdd_item_detail: this layout gives
                // ItemDetailActivityBinding, while that one gives the shorter ItemDetailBinding.
                case com.garledex.huamao.R.layout.hm_activity_item_detail: {
                  return com.garledex.huamao.databinding.ItemDetailActivityBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_kdf_order: {
                  return com.garledex.huamao.databinding.KdfOrderActivityBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_login: {
                  return com.garledex.huamao.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_message: {
                  return com.garledex.huamao.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_mine: {
                  return com.garledex.huamao.databinding.ActivityMineBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_my_fans_detail: {
                  return com.garledex.huamao.databinding.ActivityMyFansDetailBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_my_profile: {
                  return com.garledex.huamao.databinding.ActivityMyProfileBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_my_red_packet: {
                  return com.garledex.huamao.databinding.ActivityMyRedPacketBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_my_red_packet_draw: {
                  return com.garledex.huamao.databinding.ActivityMyRedPacketDrawBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_my_wechat_name: {
                  return com.garledex.huamao.databinding.ActivityMyWechatNameBinding.bind(view, bindingComponent);
                }
                // The class is spelled MyfansActivityBinding with a lower-case f, while the
                // hm_my_fans_header case gives MyFansHeaderBinding; the spelling must match the
                // class exactly.
                case com.garledex.huamao.R.layout.hm_activity_myfans: {
                  return com.garledex.huamao.databinding.MyfansActivityBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_order: {
                  return com.garledex.huamao.databinding.OrderActivityBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_order_detail: {
                  return com.garledex.huamao.databinding.OrderDetailActivityBinding.bind(view, bindingComponent);
                }
                // Returns ItemDetailBinding, not the ItemDetailActivityBinding used for
                // hm_activity_item_detail above.
                case com.garledex.huamao.R.layout.hm_activity_pdd_item_detail: {
                  return com.garledex.huamao.databinding.ItemDetailBinding.bind(view, bindingComponent);
                }
                // Search layouts come in a pair: this pdd layout gives SearchBinding and the plain
                // hm_activity_search case gives SearchActivityBinding.
                case com.garledex.huamao.R.layout.hm_activity_pdd_search: {
                  return com.garledex.huamao.databinding.SearchBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_search: {
                  return com.garledex.huamao.databinding.SearchActivityBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_share_cycle: {
                  return com.garledex.huamao.databinding.ShareCycleBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_share_item: {
                  return com.garledex.huamao.databinding.ShareItemBinding.bind(view, bindingComponent);
                }
                // hm_activity_upgrade gives UpgradeBinding, a different class from the
                // VipUpgradeItemBinding that hm_item_vip_upgrade gives further down.
                case com.garledex.huamao.R.layout.hm_activity_upgrade: {
                  return com.garledex.huamao.databinding.UpgradeBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_vip_buy: {
                  return com.garledex.huamao.databinding.VipBuyBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_vip_confirm_order: {
                  return com.garledex.huamao.databinding.VipConfirmOrderBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_activity_vip_info: {
                  return com.garledex.huamao.databinding.VipInfoBinding.bind(view, bindingComponent);
                }
                // The layout name reads memver while the class reads Member; both must be used
                // exactly as written.
                case com.garledex.huamao.R.layout.hm_block_memver_b: {
                  return com.garledex.huamao.databinding.BlockMemberBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_block_s_priv: {
                  return com.garledex.huamao.databinding.BlockSpecialPrivBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_block_today_list: {
                  return com.garledex.huamao.databinding.BlockTodayListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fans_interaction_item: {
                  return com.garledex.huamao.databinding.FansInteractionItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fans_item: {
                  return com.garledex.huamao.databinding.FansItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fragment_draw_money: {
                  return com.garledex.huamao.databinding.FragmentDrawMoneyBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fragment_fans_list: {
                  return com.garledex.huamao.databinding.FragmentFansListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fragment_income_list: {
                  return com.garledex.huamao.databinding.FragmentIncomeListBinding.bind(view, bindingComponent);
                }
                // The kdf and plain order fragments map to different classes: this one gives
                // OrderEmptyFragmentBinding, and hm_fragment_order_empty gives OrderEmptyBinding.
                case com.garledex.huamao.R.layout.hm_fragment_kdf_order_empty: {
                  return com.garledex.huamao.databinding.OrderEmptyFragmentBinding.bind(view, bindingComponent);
                }
                // Likewise OrderListFragmentBinding here versus OrderListBinding for
                // hm_fragment_order_list.
                case com.garledex.huamao.R.layout.hm_fragment_kdf_order_list: {
                  return com.garledex.huamao.databinding.OrderListFragmentBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fragment_message_list: {
                  return com.garledex.huamao.databinding.MessageListFragmentBinding.bind(view, bindingComponent);
                }
                // Plain counterpart of hm_fragment_kdf_order_empty; the class names differ only by
                // the Fragment suffix.
                case com.garledex.huamao.R.layout.hm_fragment_order_empty: {
                  return com.garledex.huamao.databinding.OrderEmptyBinding.bind(view, bindingComponent);
                }
                // Plain counterpart of hm_fragment_kdf_order_list; OrderListBinding has no
                // Fragment suffix.
                case com.garledex.huamao.R.layout.hm_fragment_order_list: {
                  return com.garledex.huamao.databinding.OrderListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fragment_share_cycle_list: {
                  return com.garledex.huamao.databinding.ShareCycleListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_fragment_share_cycle_pro_list: {
                  return com.garledex.huamao.databinding.ShareCycleProListBinding.bind(view, bindingComponent);
                }
                // hm_home_search, hm_home_search_course and hm_home_search_item_history are
                // separate layout ids, each with its own class; no prefix matching happens in an
                // int switch.
                case com.garledex.huamao.R.layout.hm_home_search: {
                  return com.garledex.huamao.databinding.HomeSearchBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_home_search_course: {
                  return com.garledex.huamao.databinding.HomeSearchCourseBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_home_search_item_history: {
                  return com.garledex.huamao.databinding.HomeSearchItemHistoryBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_income_item: {
                  return com.garledex.huamao.databinding.IncomeItemBinding.bind(view, bindingComponent);
                }
                // MemberListBlock fills this layout with the same BlockCellItem rows as
                // hm_item_block_selected_priv, so both layouts share ItemBlockSelectedPrivBinding.
                case com.garledex.huamao.R.layout.hm_item_block_member_b: {
                  // Because this case and the next return the same class, the returned object's
                  // type cannot show which of the two layouts it came from; a caller that needs to
                  // know must keep the layoutId it passed.
                  return com.garledex.huamao.databinding.ItemBlockSelectedPrivBinding.bind(view, bindingComponent);
                }
                // Second of the two layouts that share ItemBlockSelectedPrivBinding.
                case com.garledex.huamao.R.layout.hm_item_block_selected_priv: {
                  return com.garledex.huamao.databinding.ItemBlockSelectedPrivBinding.bind(view, bindingComponent);
                }
                // This class keeps the full Hm-prefixed layout name, while hm_block_today_list
                // above gives BlockTodayListBinding.
                case com.garledex.huamao.R.layout.hm_item_block_today_list: {
                  return com.garledex.huamao.databinding.HmItemBlockTodayListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_detail_divide: {
                  return com.garledex.huamao.databinding.ItemDetailDivideLineBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_detail_header: {
                  return com.garledex.huamao.databinding.ItemDetailHeaderBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_image_detail: {
                  return com.garledex.huamao.databinding.ItemImageDetailBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_my_redpacket_item: {
                  return com.garledex.huamao.databinding.RedpacketItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_my_redpacket_top: {
                  return com.garledex.huamao.databinding.RedpacketTopBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_pay: {
                  return com.garledex.huamao.databinding.PayItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_pdd_search_top: {
                  return com.garledex.huamao.databinding.PddSearchTopBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_item_vip_func: {
                  return com.garledex.huamao.databinding.VipFuncItemBinding.bind(view, bindingComponent);
                }
                // Item-level counterpart of hm_activity_upgrade, returning its own
                // VipUpgradeItemBinding.
                case com.garledex.huamao.R.layout.hm_item_vip_upgrade: {
                  return com.garledex.huamao.databinding.VipUpgradeItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_kdf_order_header_item: {
                  return com.garledex.huamao.databinding.KdfOrderHeaderItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_kdf_order_item: {
                  return com.garledex.huamao.databinding.KdfOrderItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_message_item: {
                  return com.garledex.huamao.databinding.MessageItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_mine_block_layout: {
                  return com.garledex.huamao.databinding.MineBlockBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_mine_function_list: {
                  return com.garledex.huamao.databinding.MineFunctionListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_mine_login_top: {
                  return com.garledex.huamao.databinding.MineLoginTopBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_mine_menu_item: {
                  return com.garledex.huamao.databinding.MineMenuItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_mine_unlogin_top: {
                  return com.garledex.huamao.databinding.MineUnloginTopBinding.bind(view, bindingComponent);
                }
                // Compare hm_activity_my_fans_detail, which gives ActivityMyFansDetailBinding; the
                // empty and header layouts for the same screen each have their own class.
                case com.garledex.huamao.R.layout.hm_my_fans_detail_empty: {
                  return com.garledex.huamao.databinding.MyFansDetailEmptyBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_my_fans_detail_header_item: {
                  return com.garledex.huamao.databinding.MyFansDetailHeaderItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_my_fans_header: {
                  return com.garledex.huamao.databinding.MyFansHeaderBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_open_wechat_dialog: {
                  return com.garledex.huamao.databinding.OpenWechatDialogBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_order_header_item: {
                  return com.garledex.huamao.databinding.OrderHeaderItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_order_item: {
                  return com.garledex.huamao.databinding.OrderItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_pay_type_item: {
                  return com.garledex.huamao.databinding.PayTypeItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_pdd_item_detail_divide: {
                  return com.garledex.huamao.databinding.PddItemDetailDivideBinding.bind(view, bindingComponent);
                }
                // Both pdd detail header and image layouts keep the Hm prefix in their class
                // names, while the non-pdd hm_item_detail_header gives ItemDetailHeaderBinding.
                case com.garledex.huamao.R.layout.hm_pdd_item_detail_header: {
                  return com.garledex.huamao.databinding.HmPddItemDetailHeaderBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_pdd_item_image_detail: {
                  return com.garledex.huamao.databinding.HmPddItemImageDetailBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_search_result_item: {
                  return com.garledex.huamao.databinding.SearchResultItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_share_cycle_item: {
                  return com.garledex.huamao.databinding.ShareCycleItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_share_cycle_pro_item: {
                  return com.garledex.huamao.databinding.ShareCycleProItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_share_item_img_subitem: {
                  return com.garledex.huamao.databinding.ShareItemImgSubitemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_share_kdf_img_subitem: {
                  return com.garledex.huamao.databinding.ShareKdfImgSubitemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.hm_vip_top_user_info: {
                  return com.garledex.huamao.databinding.VipTopUserInfoBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_action_bar_buy: {
                  return com.garledex.huamao.databinding.TfActionBarBuyBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_activity_bc: {
                  return com.garledex.huamao.databinding.TfActivityBcBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_activity_share: {
                  return com.garledex.huamao.databinding.TfActivityShareBinding.bind(view, bindingComponent);
                }
                // tf layouts mix generated-style names such as TfActionBarBuyBinding with shorter
                // ones such as BlockCloseFullBinding here; look up each case rather than assuming
                // the Tf prefix.
                case com.garledex.huamao.R.layout.tf_block_10_close_1_full: {
                  return com.garledex.huamao.databinding.BlockCloseFullBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_10_close_banner: {
                  return com.garledex.huamao.databinding.BlockCloseBannerBinding.bind(view, bindingComponent);
                }
                // Three digit-named layouts sit close together: tf_block_11 gives
                // TfBlock11Binding, tf_block_111 gives BlockBinding, and tf_block_112 gives
                // TfBlock112Binding.
                case com.garledex.huamao.R.layout.tf_block_11: {
                  return com.garledex.huamao.databinding.TfBlock11Binding.bind(view, bindingComponent);
                }
                // The shortest class name in the table, BlockBinding, belongs to tf_block_111, not
                // to any plainer block layout.
                case com.garledex.huamao.R.layout.tf_block_111: {
                  return com.garledex.huamao.databinding.BlockBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_112: {
                  return com.garledex.huamao.databinding.TfBlock112Binding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_12: {
                  return com.garledex.huamao.databinding.TfBlock12Binding.bind(view, bindingComponent);
                }
                // Numbered full blocks use spelled-out words: 1 gives BlockOneFullBinding, 2 gives
                // BlockTwoBinding, 3 gives BlockThreeBinding and 4 gives BlockFourBinding, without
                // the Full suffix after the first.
                case com.garledex.huamao.R.layout.tf_block_1_full: {
                  return com.garledex.huamao.databinding.BlockOneFullBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_2_full: {
                  return com.garledex.huamao.databinding.BlockTwoBinding.bind(view, bindingComponent);
                }
                // tf_block_2_item is a separate layout from tf_block_2_full and binds to
                // TfBlock2ItemBinding, not to BlockTwoBinding.
                case com.garledex.huamao.R.layout.tf_block_2_item: {
                  return com.garledex.huamao.databinding.TfBlock2ItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_3_full: {
                  return com.garledex.huamao.databinding.BlockThreeBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_4_full: {
                  return com.garledex.huamao.databinding.BlockFourBinding.bind(view, bindingComponent);
                }
                // Two banner layouts: tf_block_banner gives BannerBlockBinding and
                // tf_block_home_banner gives BannerBlockBinding2, so the trailing 2 decides which
                // class is used.
                case com.garledex.huamao.R.layout.tf_block_banner: {
                  return com.garledex.huamao.databinding.BannerBlockBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_channel_list: {
                  return com.garledex.huamao.databinding.ChannelListBlockBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_function: {
                  return com.garledex.huamao.databinding.FunctionBlockBinding.bind(view, bindingComponent);
                }
                // Home-banner counterpart of tf_block_banner, bound through the class ending in 2.
                case com.garledex.huamao.R.layout.tf_block_home_banner: {
                  return com.garledex.huamao.databinding.BannerBlockBinding2.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_image_list: {
                  return com.garledex.huamao.databinding.ImageListBlockBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_label_list: {
                  return com.garledex.huamao.databinding.LabelListBlockBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_list: {
                  return com.garledex.huamao.databinding.BlockListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_padding: {
                  return com.garledex.huamao.databinding.TfBlockPaddingBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_block_text_slider: {
                  return com.garledex.huamao.databinding.TfBlockTextSliderBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_common_load_more_layout: {
                  return com.garledex.huamao.databinding.TfCommonLoadMoreLayoutBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_dialog_pasteboard_info: {
                  return com.garledex.huamao.databinding.PasteboardInfoDialogBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_blank: {
                  return com.garledex.huamao.databinding.BlankItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_block_func: {
                  return com.garledex.huamao.databinding.ItemBlockFuncBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_block_image_list: {
                  return com.garledex.huamao.databinding.ItemBlockImageListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_block_label_list: {
                  return com.garledex.huamao.databinding.ItemBlockLabelListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_block_list: {
                  return com.garledex.huamao.databinding.ItemBlockListBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_couple: {
                  return com.garledex.huamao.databinding.CoupleItemBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_item_padding: {
                  return com.garledex.huamao.databinding.TfItemPaddingBinding.bind(view, bindingComponent);
                }
                case com.garledex.huamao.R.layout.tf_label_filter: {
                  return com.garledex.huamao.databinding.TfLabelFilterBinding.bind(view, bindingComponent);
                }
                // Last case: the layout name ends in binding, while the class is
                // TfViewEmptyBinding with no repeated word.
                case com.garledex.huamao.R.layout.tf_view_empty_binding: {
                  return com.garledex.huamao.databinding.TfViewEmptyBinding.bind(view, bindingComponent);
                }
    }
    // Reached only when layoutId matched none of the cases above, including any id from a layout
    // that has no binding entry here.
    return null;
  }
  /**
   * Returns null for every layoutId and array, so no layout in this table is bound through the
   * multi-view path; package-private, unlike the single-view overload.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Resolves a key of the form layout/<name>_0 to the R.layout constant that getDataBinder
   * switches on. Matching is exact and case-sensitive, and both a null and an unknown key give 0.
   */
  int getLayoutId(String key) {
    // A switch on a null String throws NullPointerException, so the null case has to be answered
    // before the switch; without this check a null key would throw instead of giving 0.
    if (key == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so only an exact match returns and the
    // order of the cases does not matter; two equal labels would not compile.
    switch(key) {
                // Example: "layout/tf_block_11_0" returns R.layout.tf_block_11 here, while
                // "layout/tf_block_111_0" matches only its own case and returns
                // R.layout.tf_block_111, because strings are never matched by prefix.
                case "layout/tf_block_11_0": {
                  return com.garledex.huamao.R.layout.tf_block_11;
                }
                case "layout/tf_block_12_0": {
                  return com.garledex.huamao.R.layout.tf_block_12;
                }
                // Its id leads getDataBinder to ItemBlockSelectedPrivBinding, the same class
                // reached from the key layout/hm_item_block_member_b_0.
                case "layout/hm_item_block_selected_priv_0": {
                  return com.garledex.huamao.R.layout.hm_item_block_selected_priv;
                }
                case "layout/hm_activity_upgrade_0": {
                  return com.garledex.huamao.R.layout.hm_activity_upgrade;
                }
                case "layout/hm_fragment_share_cycle_pro_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_share_cycle_pro_list;
                }
                case "layout/tf_block_3_full_0": {
                  return com.garledex.huamao.R.layout.tf_block_3_full;
                }
                case "layout/hm_activity_myfans_0": {
                  return com.garledex.huamao.R.layout.hm_activity_myfans;
                }
                // The home-banner key gives a different id from "layout/tf_block_banner_0", so
                // each leads getDataBinder to a different banner class.
                case "layout/tf_block_home_banner_0": {
                  return com.garledex.huamao.R.layout.tf_block_home_banner;
                }
                case "layout/tf_block_padding_0": {
                  return com.garledex.huamao.R.layout.tf_block_padding;
                }
                case "layout/hm_activity_common_share_item_0": {
                  return com.garledex.huamao.R.layout.hm_activity_common_share_item;
                }
                case "layout/tf_item_block_image_list_0": {
                  return com.garledex.huamao.R.layout.tf_item_block_image_list;
                }
                // tf_block_111 has its own key and id even though its class name, BlockBinding,
                // shares no digits with it.
                case "layout/tf_block_111_0": {
                  return com.garledex.huamao.R.layout.tf_block_111;
                }
                case "layout/tf_block_112_0": {
                  return com.garledex.huamao.R.layout.tf_block_112;
                }
                case "layout/hm_item_detail_header_0": {
                  return com.garledex.huamao.R.layout.hm_item_detail_header;
                }
                case "layout/hm_my_fans_detail_empty_0": {
                  return com.garledex.huamao.R.layout.hm_my_fans_detail_empty;
                }
                case "layout/hm_search_result_item_0": {
                  return com.garledex.huamao.R.layout.hm_search_result_item;
                }
                case "layout/hm_pdd_item_detail_header_0": {
                  return com.garledex.huamao.R.layout.hm_pdd_item_detail_header;
                }
                case "layout/hm_fragment_fans_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_fans_list;
                }
                case "layout/hm_activity_income_0": {
                  return com.garledex.huamao.R.layout.hm_activity_income;
                }
                case "layout/tf_label_filter_0": {
                  return com.garledex.huamao.R.layout.tf_label_filter;
                }
                case "layout/hm_pay_type_item_0": {
                  return com.garledex.huamao.R.layout.hm_pay_type_item;
                }
                case "layout/hm_activity_share_cycle_0": {
                  return com.garledex.huamao.R.layout.hm_activity_share_cycle;
                }
                case "layout/tf_view_empty_binding_0": {
                  return com.garledex.huamao.R.layout.tf_view_empty_binding;
                }
                case "layout/hm_activity_order_detail_0": {
                  return com.garledex.huamao.R.layout.hm_activity_order_detail;
                }
                case "layout/hm_activity_draw_money_0": {
                  return com.garledex.huamao.R.layout.hm_activity_draw_money;
                }
                // Returns the member_b layout's own id, which differs from the selected_priv id
                // even though getDataBinder gives both the same class.
                case "layout/hm_item_block_member_b_0": {
                  return com.garledex.huamao.R.layout.hm_item_block_member_b;
                }
                case "layout/hm_order_header_item_0": {
                  return com.garledex.huamao.R.layout.hm_order_header_item;
                }
                case "layout/hm_mine_unlogin_top_0": {
                  return com.garledex.huamao.R.layout.hm_mine_unlogin_top;
                }
                case "layout/tf_block_1_full_0": {
                  return com.garledex.huamao.R.layout.tf_block_1_full;
                }
                case "layout/hm_item_pdd_search_top_0": {
                  return com.garledex.huamao.R.layout.hm_item_pdd_search_top;
                }
                case "layout/tf_block_10_close_banner_0": {
                  return com.garledex.huamao.R.layout.tf_block_10_close_banner;
                }
                case "layout/hm_activity_address_edit_0": {
                  return com.garledex.huamao.R.layout.hm_activity_address_edit;
                }
                // The key must use the layout's own spelling, memver; "layout/hm_block_member_b_0"
                // matches nothing and returns 0.
                case "layout/hm_block_memver_b_0": {
                  return com.garledex.huamao.R.layout.hm_block_memver_b;
                }
                case "layout/hm_activity_invite_0": {
                  return com.garledex.huamao.R.layout.hm_activity_invite;
                }
                case "layout/tf_item_padding_0": {
                  return com.garledex.huamao.R.layout.tf_item_padding;
                }
                // The kdf and plain order-empty keys are distinct strings and give distinct ids,
                // which getDataBinder then maps to different classes.
                case "layout/hm_fragment_kdf_order_empty_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_kdf_order_empty;
                }
                case "layout/hm_item_pay_0": {
                  return com.garledex.huamao.R.layout.hm_item_pay;
                }
                case "layout/hm_fragment_kdf_order_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_kdf_order_list;
                }
                case "layout/hm_activity_my_red_packet_draw_0": {
                  return com.garledex.huamao.R.layout.hm_activity_my_red_packet_draw;
                }
                case "layout/hm_mine_block_layout_0": {
                  return com.garledex.huamao.R.layout.hm_mine_block_layout;
                }
                case "layout/tf_dialog_pasteboard_info_0": {
                  return com.garledex.huamao.R.layout.tf_dialog_pasteboard_info;
                }
                // Plain order-empty key; "layout/hm_fragment_kdf_order_empty_0" has its own case
                // and never lands here.
                case "layout/hm_fragment_order_empty_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_order_empty;
                }
                case "layout/tf_block_channel_list_0": {
                  return com.garledex.huamao.R.layout.tf_block_channel_list;
                }
                case "layout/hm_my_fans_header_0": {
                  return com.garledex.huamao.R.layout.hm_my_fans_header;
                }
                case "layout/hm_activity_search_0": {
                  return com.garledex.huamao.R.layout.hm_activity_search;
                }
                case "layout/hm_fragment_draw_money_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_draw_money;
                }
                case "layout/tf_item_block_func_0": {
                  return com.garledex.huamao.R.layout.tf_item_block_func;
                }
                case "layout/hm_share_item_img_subitem_0": {
                  return com.garledex.huamao.R.layout.hm_share_item_img_subitem;
                }
                case "layout/tf_item_blank_0": {
                  return com.garledex.huamao.R.layout.tf_item_blank;
                }
                case "layout/hm_fans_item_0": {
                  return com.garledex.huamao.R.layout.hm_fans_item;
                }
                case "layout/hm_activity_my_fans_detail_0": {
                  return com.garledex.huamao.R.layout.hm_activity_my_fans_detail;
                }
                case "layout/tf_item_block_list_0": {
                  return com.garledex.huamao.R.layout.tf_item_block_list;
                }
                case "layout/hm_fragment_message_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_message_list;
                }
                case "layout/hm_item_my_redpacket_top_0": {
                  return com.garledex.huamao.R.layout.hm_item_my_redpacket_top;
                }
                case "layout/hm_activity_message_0": {
                  return com.garledex.huamao.R.layout.hm_activity_message;
                }
                case "layout/hm_activity_my_red_packet_0": {
                  return com.garledex.huamao.R.layout.hm_activity_my_red_packet;
                }
                case "layout/hm_block_today_list_0": {
                  return com.garledex.huamao.R.layout.hm_block_today_list;
                }
                case "layout/hm_activity_share_item_0": {
                  return com.garledex.huamao.R.layout.hm_activity_share_item;
                }
                case "layout/hm_activity_fans_interaction_0": {
                  return com.garledex.huamao.R.layout.hm_activity_fans_interaction;
                }
                case "layout/tf_block_label_list_0": {
                  return com.garledex.huamao.R.layout.tf_block_label_list;
                }
                case "layout/hm_activity_kdf_order_0": {
                  return com.garledex.huamao.R.layout.hm_activity_kdf_order;
                }
                case "layout/hm_vip_top_user_info_0": {
                  return com.garledex.huamao.R.layout.hm_vip_top_user_info;
                }
                case "layout/hm_message_item_0": {
                  return com.garledex.huamao.R.layout.hm_message_item;
                }
                case "layout/hm_share_cycle_item_0": {
                  return com.garledex.huamao.R.layout.hm_share_cycle_item;
                }
                case "layout/hm_activity_vip_confirm_order_0": {
                  return com.garledex.huamao.R.layout.hm_activity_vip_confirm_order;
                }
                case "layout/tf_block_4_full_0": {
                  return com.garledex.huamao.R.layout.tf_block_4_full;
                }
                // The key keeps the chanel spelling of the layout name;
                // "layout/hm_activity_channel_0" returns 0.
                case "layout/hm_activity_chanel_0": {
                  return com.garledex.huamao.R.layout.hm_activity_chanel;
                }
                case "layout/hm_item_detail_divide_0": {
                  return com.garledex.huamao.R.layout.hm_item_detail_divide;
                }
                case "layout/hm_my_fans_detail_header_item_0": {
                  return com.garledex.huamao.R.layout.hm_my_fans_detail_header_item;
                }
                case "layout/hm_pdd_item_detail_divide_0": {
                  return com.garledex.huamao.R.layout.hm_pdd_item_detail_divide;
                }
                case "layout/hm_block_s_priv_0": {
                  return com.garledex.huamao.R.layout.hm_block_s_priv;
                }
                case "layout/hm_activity_authorization_skip_0": {
                  return com.garledex.huamao.R.layout.hm_activity_authorization_skip;
                }
                case "layout/hm_activity_vip_buy_0": {
                  return com.garledex.huamao.R.layout.hm_activity_vip_buy;
                }
                case "layout/tf_action_bar_buy_0": {
                  return com.garledex.huamao.R.layout.tf_action_bar_buy;
                }
                case "layout/tf_block_list_0": {
                  return com.garledex.huamao.R.layout.tf_block_list;
                }
                case "layout/hm_activity_vip_info_0": {
                  return com.garledex.huamao.R.layout.hm_activity_vip_info;
                }
                case "layout/hm_item_my_redpacket_item_0": {
                  return com.garledex.huamao.R.layout.hm_item_my_redpacket_item;
                }
                case "layout/hm_item_vip_func_0": {
                  return com.garledex.huamao.R.layout.hm_item_vip_func;
                }
                case "layout/hm_item_image_detail_0": {
                  return com.garledex.huamao.R.layout.hm_item_image_detail;
                }
                case "layout/tf_block_banner_0": {
                  return com.garledex.huamao.R.layout.tf_block_banner;
                }
                case "layout/hm_fans_interaction_item_0": {
                  return com.garledex.huamao.R.layout.hm_fans_interaction_item;
                }
                case "layout/hm_activity_order_0": {
                  return com.garledex.huamao.R.layout.hm_activity_order;
                }
                case "layout/hm_share_kdf_img_subitem_0": {
                  return com.garledex.huamao.R.layout.hm_share_kdf_img_subitem;
                }
                case "layout/hm_kdf_order_item_0": {
                  return com.garledex.huamao.R.layout.hm_kdf_order_item;
                }
                case "layout/hm_activity_home_0": {
                  return com.garledex.huamao.R.layout.hm_activity_home;
                }
                case "layout/tf_activity_share_0": {
                  return com.garledex.huamao.R.layout.tf_activity_share;
                }
                case "layout/hm_item_block_today_list_0": {
                  return com.garledex.huamao.R.layout.hm_item_block_today_list;
                }
                case "layout/tf_activity_bc_0": {
                  return com.garledex.huamao.R.layout.tf_activity_bc;
                }
                case "layout/hm_pdd_item_image_detail_0": {
                  return com.garledex.huamao.R.layout.hm_pdd_item_image_detail;
                }
                case "layout/hm_activity_my_profile_0": {
                  return com.garledex.huamao.R.layout.hm_activity_my_profile;
                }
                case "layout/tf_block_2_full_0": {
                  return com.garledex.huamao.R.layout.tf_block_2_full;
                }
                case "layout/hm_mine_function_list_0": {
                  return com.garledex.huamao.R.layout.hm_mine_function_list;
                }
                case "layout/hm_activity_mine_0": {
                  return com.garledex.huamao.R.layout.hm_activity_mine;
                }
                case "layout/hm_activity_buy_vip_0": {
                  return com.garledex.huamao.R.layout.hm_activity_buy_vip;
                }
                case "layout/hm_fragment_share_cycle_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_share_cycle_list;
                }
                case "layout/hm_share_cycle_pro_item_0": {
                  return com.garledex.huamao.R.layout.hm_share_cycle_pro_item;
                }
                case "layout/tf_block_2_item_0": {
                  return com.garledex.huamao.R.layout.tf_block_2_item;
                }
                case "layout/tf_block_image_list_0": {
                  return com.garledex.huamao.R.layout.tf_block_image_list;
                }
                case "layout/hm_activity_item_detail_0": {
                  return com.garledex.huamao.R.layout.hm_activity_item_detail;
                }
                case "layout/tf_block_function_0": {
                  return com.garledex.huamao.R.layout.tf_block_function;
                }
                // The pdd search key gives a different id from "layout/hm_activity_search_0", and
                // the two lead to SearchBinding and SearchActivityBinding respectively.
                case "layout/hm_activity_pdd_search_0": {
                  return com.garledex.huamao.R.layout.hm_activity_pdd_search;
                }
                case "layout/hm_home_search_course_0": {
                  return com.garledex.huamao.R.layout.hm_home_search_course;
                }
                case "layout/hm_mine_menu_item_0": {
                  return com.garledex.huamao.R.layout.hm_mine_menu_item;
                }
                // Distinct from the "layout/hm_activity_item_detail_0" key, whose id leads to
                // ItemDetailActivityBinding instead.
                case "layout/hm_activity_pdd_item_detail_0": {
                  return com.garledex.huamao.R.layout.hm_activity_pdd_item_detail;
                }
                case "layout/tf_block_text_slider_0": {
                  return com.garledex.huamao.R.layout.tf_block_text_slider;
                }
                case "layout/tf_common_load_more_layout_0": {
                  return com.garledex.huamao.R.layout.tf_common_load_more_layout;
                }
                case "layout/hm_activity_my_wechat_name_0": {
                  return com.garledex.huamao.R.layout.hm_activity_my_wechat_name;
                }
                case "layout/hm_fragment_income_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_income_list;
                }
                case "layout/hm_mine_login_top_0": {
                  return com.garledex.huamao.R.layout.hm_mine_login_top;
                }
                case "layout/tf_item_block_label_list_0": {
                  return com.garledex.huamao.R.layout.tf_item_block_label_list;
                }
                case "layout/hm_home_search_item_history_0": {
                  return com.garledex.huamao.R.layout.hm_home_search_item_history;
                }
                case "layout/hm_order_item_0": {
                  return com.garledex.huamao.R.layout.hm_order_item;
                }
                case "layout/hm_income_item_0": {
                  return com.garledex.huamao.R.layout.hm_income_item;
                }
                case "layout/hm_open_wechat_dialog_0": {
                  return com.garledex.huamao.R.layout.hm_open_wechat_dialog;
                }
                case "layout/tf_item_couple_0": {
                  return com.garledex.huamao.R.layout.tf_item_couple;
                }
                case "layout/hm_fragment_order_list_0": {
                  return com.garledex.huamao.R.layout.hm_fragment_order_list;
                }
                // Example: "layout/tf_block_10_close_1_full_0" returns
                // R.layout.tf_block_10_close_1_full, while "layout/tf_block_10_close_banner_0" has
                // its own case; no shared prefix is used.
                case "layout/tf_block_10_close_1_full_0": {
                  return com.garledex.huamao.R.layout.tf_block_10_close_1_full;
                }
                case "layout/hm_kdf_order_header_item_0": {
                  return com.garledex.huamao.R.layout.hm_kdf_order_header_item;
                }
                case "layout/hm_activity_login_0": {
                  return com.garledex.huamao.R.layout.hm_activity_login;
                }
                case "layout/hm_item_vip_upgrade_0": {
                  return com.garledex.huamao.R.layout.hm_item_vip_upgrade;
                }
                // "layout/hm_home_search_0" must match exactly; "layout/hm_home_search_course_0"
                // and "layout/hm_home_search_item_history_0" return their own ids from their own
                // cases.
                case "layout/hm_home_search_0": {
                  return com.garledex.huamao.R.layout.hm_home_search;
                }
            }
            // 0 is the no-match answer, the same value given for a null key. Example:
            // "layout/hm_home_search" without the _0 suffix, or "Layout/hm_home_search_0" with a
            // capital L, reaches this line and returns 0.
            return 0;
        }
  /**
   * Turns a binding-variable id into its name by using the id directly as an index into the lookup
   * table, giving null for any id outside it.
   */
  String convertBrIdToString(int id) {
    // Both bounds are checked so that a bad id returns null rather than throwing
    // ArrayIndexOutOfBoundsException. With 18 names, -1 and 18 both return null. Reading
    // sKeys.length here is also the first access that triggers loading of the nested class.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Example: 0 returns "_all", 9 returns "item" and 17, the last valid index, returns "vm".
    return InnerBrLookup.sKeys[id];
  }
  /**
   * A nested holder class is initialised only when first used, so the name table is built on the
   * first call to convertBrIdToString, not when DataBinderMapper loads. Being private, it is read
   * only through that method.
   */
  private static class InnerBrLookup {
    /**
     * Each name's position is its id: "_all" is 0 and the rest follow in alphabetical order up to
     * "vm" at 17. Inserting, removing or reordering a name shifts the id of every name after it,
     * and the array length sets the upper bound checked above.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"action"
      ,"bc"
      ,"cycle"
      ,"dialogVM"
      ,"handler"
      ,"home"
      ,"homeSearch"
      ,"invite"
      ,"item"
      ,"login"
      ,"mine"
      ,"profile"
      ,"search"
      ,"shareItem"
      ,"view"
      ,"vip"
      ,"vm"
    };
  }
}
