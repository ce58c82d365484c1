/*
 * Turns server blocks into presenters. resolveType maps a block's blockType string to a numeric
 * code, createBlock picks the presenter class for that code, and layoutMap ties the same codes to
 * layout resources. createListenedBlock wraps createBlock with a listener that builds tracking
 * labels from the block and cell ids and sends them through the activity. deliverLifecycle
 * forwards lifecycle events to the adapter items that listen for them. One shared instance is
 * created on the first getInstance call and reused afterwards.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.BaseItemModel;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.module.common.home.channel.ChannelBlock;
import com.garledex.huamao.module.common.blocks.list.BlockSectionHolder;
import com.garledex.huamao.module.common.report.ReportManager;
import com.garledex.huamao.sdk.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlockFactory {

	private static BlockFactory instance;
	//block map
	private final  Map<Integer, Integer>   layoutMap;
	/**
	 * Codes 3, 4 and 73 share tf_block_banner. Code 0 maps to the empty-binding layout, which
	 * covers empty blocks and unknown block types.
	 */
	private BlockFactory() {
		layoutMap = new HashMap<>();
		layoutMap.put(0, R.layout.tf_view_empty_binding);
		layoutMap.put(1, R.layout.tf_block_home_banner);

		layoutMap.put(2, R.layout.tf_block_function);

		layoutMap.put(3, R.layout.tf_block_banner);
		layoutMap.put(4, R.layout.tf_block_banner);
		layoutMap.put(5, R.layout.tf_block_list);
		layoutMap.put(6, R.layout.tf_block_111);
		layoutMap.put(7, R.layout.tf_block_112);

		layoutMap.put(8, R.layout.tf_block_11);
		layoutMap.put(9, R.layout.tf_block_12);

		layoutMap.put(39, R.layout.tf_block_1_full);
		layoutMap.put(40, R.layout.tf_block_2_full);
		layoutMap.put(41, R.layout.tf_block_3_full);
		layoutMap.put(43, R.layout.tf_block_label_list);
		layoutMap.put(44, R.layout.tf_block_padding);
		layoutMap.put(72, R.layout.tf_block_4_full);
		layoutMap.put(73, R.layout.tf_block_banner);
		layoutMap.put(74, R.layout.tf_block_image_list);
		layoutMap.put(92, R.layout.tf_block_10_close_banner);
		layoutMap.put(93, R.layout.tf_block_2_item);
		layoutMap.put(102, R.layout.tf_block_channel_list);
		layoutMap.put(110, R.layout.tf_block_10_close_1_full);
        layoutMap.put(53, R.layout.tf_block_text_slider);
		layoutMap.put(135, R.layout.hm_block_today_list);

	}

	/**
	 * Returns 0 for a null block, for one with no title, no title image and no cells, and for any
	 * blockType not listed. Past the emptiness check, blockType must be non-null, because a switch
	 * on a null String throws NullPointerException. For example, "9_m_banner" gives 73.
	 */
	private int resolveType(Block block){
		int type = 0;
		if (block == null || (TextUtils.isEmpty(block.title) && TextUtils.isEmpty(block.titleImage) && (block.cellList == null || block.cellList.isEmpty()))) return 0;
		switch (block.blockType){
			case "9_home_banner":
				type = 1;
				break;
			case "9_function":
				type = 2;
				break;
			case "9_s_banner":
				type = 3;
				break;
			case "9_banner":
				type = 4;
				break;
			case "10_list":
				type = 5;
				break;
			case "9_111":
				type = 6;
				break;
			case "9_112":
				type = 7;
				break;
			case "9_11":
				type = 8;
				break;
			case "9_12":
				type = 9;
				break;
			case "9_1fullWidth":
				type = 39;
				break;
			case "9_2fullWidth":
				type = 40;
				break;
			case "9_3fullWidth":
				type = 41;
				break;
			case "9_labelList":
				type = 43;
				break;
			case "9_padding":
				type = 44;
				break;
			case "9_4fullWidth":
				type = 72;
				break;
			case "9_m_banner":
				type = 73;
				break;
			case "9_image_list":
				type = 74;
				break;
			case "10_close_banner":
				type = 92;
				break;
			case "10_2item":
				type = 93;
				break;
			case "10_channel_list":
				type = 102;
				break;
			case "10_close_1fullwidth":
				type = 110;
				break;
            case "news_slider":
                type = 53;
                break;
			case "today_list":
				type = 135;
				break;
		}

		return type;
	}

	public static BlockFactory getInstance() {
		if (instance == null) {
			instance = new BlockFactory();
		}
		return instance;
	}

	public BaseBlockPresenter createListenedBlock(final BaseActivity activity, Block block,
	                                              final String eventCategory,
	                                              final String trackPrefix) {
		return createBlock(activity, block, new BlockListener() {
			@Override
			public void onCellClick(final View view, final Block block, final Cell cell) {

				// Clicks without a cell or an activity are not tracked.
				if (cell == null) {
					return;
				}
				if (activity == null) {
					return;
				}


				final String  eventAction = eventCategory;
				// With trackPrefix "home", block id 12 and cell id 5, the label is
				// "home[1]12[2]5", or "home*12_5" when eventCategory contains "*". eventCategory
				// must be non-null for the contains check.
				String        eventLabel  = trackPrefix + "[1]" + block.blockId + "[2]" + cell.cellId;
				if (eventAction.contains("*")) {
					eventLabel = trackPrefix + "*" + block.blockId + "_" + cell.cellId;
				}

				// A negative cell index leaves the part after the underscore empty, so block index
				// 2 gives "2_".
				String label = block.index + "_" + (cell.index >= 0 ? cell.index : "");
				activity.sendEvent("c", eventAction, eventLabel, activity.getFromPage(),
				                   activity.getFromPageId(), label);
				// The cell's own skipEvent is tracked, and the cell is then reported.
				activity.trackEvent(eventAction, eventLabel, cell.skipEvent);
				ReportManager.getInstance().report(cell);
			}

			@Override
			public void onBlockClick(View view, Block block) {
				if (block == null) {
					return;
				}
				if (activity == null) {
					return;
				}


				final String  eventAction = eventCategory;
				// Uses the same label scheme without a cell id. A block click sends an empty label
				// and tracks the block's titleSkipEvent.
				String        eventLabel  = trackPrefix + "[1]" + block.blockId;
				if (eventAction.contains("*")) {
					eventLabel = trackPrefix + "*" + block.blockId;
				}
				activity.sendEvent("c", eventAction, eventLabel, activity.getFromPage(),
				                   activity.getFromPageId(), "");
				activity.trackEvent(eventAction, eventLabel, block.titleSkipEvent);
			}

			@Override
			public void onSkipClick(View view, Block block, String msg, ActionEvent event) {
				if (block == null) {
					return;
				}
				if (activity == null) {
					return;
				}
                // Skip clicks that carry no event are not tracked at all.
                if (event == null) return;

				final String  eventAction = eventCategory;
				String        eventLabel  =
						trackPrefix + "[1]" + block.blockId + (TextUtils.isEmpty(msg) ? "" : "_" + msg);
				if (eventAction.contains("*")) {
					eventLabel = trackPrefix + "*" + block.blockId + (TextUtils.isEmpty(msg) ? "" : "_" + msg);
				}
				String label = block.index + "";
				activity.sendEvent("c", eventAction, eventLabel, activity.getFromPage(),
				                   activity.getFromPageId(), label);
				// Unlike the other two callbacks, this one tracks the event it was given rather
				// than one stored on the block.
				activity.trackEvent(eventAction, eventLabel, event);
			}
		});
	}

	public BaseBlockPresenter createBlock(Activity context, Block block, BlockListener listener) {
		BaseBlockPresenter presenter = null;
		// Returns null when context or block is null. Code 0 from resolveType falls through to the
		// plain BaseBlockPresenter default.
		if (context != null && block != null) {
			int type = resolveType(block);
			switch (type) {
				case 1:
					//banner
					presenter = new BannerBlock(context, block, listener, type);
					break;
				case 2:
					//功能区
					presenter = new BlockFuncViewModel(context, block, listener);
					break;
				case 3:
				case 4:
				case 73:
					//banner
					presenter = new BannerViewModel2(context, block, listener, type);
					break;
				case 5:
					//列表
					presenter = new BlockSectionHolder(context, block, listener);
					break;
				case 6:
					presenter = new TripleTextViewModel(context, block, listener);
					break;
				case 7:
					presenter = new CountdownViewModel(context, block, listener);
					break;
				case 8:
					presenter = new TwoTextViewModel(context, block, listener);
					break;
				case 9:
					presenter = new GridImageViewModel(context, block, listener);
					break;
				case 39:
					//全宽一个单图
					presenter = new DelayedExposureViewModel(context, block, listener);
					break;
				case 40:
					//全宽两个图片块block
					presenter = new SpacerViewModel(context, block, listener);
					break;
				case 41:
					//全宽三个图片块block
					presenter = new BlockSimpleViewModel(context, block, listener);
					break;
				case 43:
					//标签区
					presenter = new LabelListBlock(context, block, listener);
					break;
				case 44:
					//padding区
					presenter = new PaddingBlock(context, block, listener);
					break;
				case 53:
					//text switcher
					presenter = new HomeSwitcherBlock(context, block, listener);
					break;
				case 72:
					//全宽四个图片块block
					presenter = new BlockCompactViewModel(context, block, listener);
					break;
				case 74:
					presenter = new ImageListBlock(context, block, listener);
					break;
				case 92:
					presenter = new CarouselViewModel(context, block, listener);
					break;
				case 93:
					presenter = new BlockCellViewModel(context, block, listener);
					break;
				case 102:
					//频道列表
					presenter = new ChannelBlock(context, block, listener);
					break;
				case 110:
					presenter = new BannerViewModel(context, block, listener);
					break;
				case 135:
					presenter = new HomeTodayBlock(context, block, listener);
					break;
				default:
					presenter = new BaseBlockPresenter<>(context, block, listener);
			}
		}
		return presenter;
	}

	/**
	 * Returns the factory's own map rather than a copy, so changes made by callers affect every
	 * later lookup.
	 */
	public Map<Integer, Integer> getLayoutMap() {
		return layoutMap;
	}

	/**
	 * Each adapter item that implements LifecycleListener, such as BannerBlock, gets the event in
	 * list order. An exception from any item is logged as a warning, and the items after it are
	 * skipped.
	 */
	public void deliverLifecycle(LifecycleEvent event, @NonNull BaseRecyclerAdapter adapter) {
		try {
			List<BaseItemModel> items = adapter.getItems();
			if (items != null){
				int count = items.size();
				for (int i = 0; i < count; i++) {
					BaseItemModel model = items.get(i);
					if (model instanceof LifecycleListener){
						((LifecycleListener) model).onLifecycleEvent(event);
					}
				}
			}
		}catch (Exception e){
			LogUtils.logWarn("deliverBlockLifeCycle", e.toString());
		}
	}

}
