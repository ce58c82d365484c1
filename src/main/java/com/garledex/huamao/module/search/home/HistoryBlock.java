/*
 * Shows the locally stored search keywords as tappable tags, newest first, and passes taps and the
 * clear action to an OnHistoryClickListener that is kept as the item's data. The history is one
 * JSON string in ConfigCache with the oldest entry first, so each read is reversed before use.
 * bind reads storage again every time, so keywords saved since construction appear when the row is
 * rebound. resetHistory is what actually empties storage; clearHistory only asks the listener.
 */
package com.garledex.huamao.module.search.home;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.view.View;

import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.api.model.SearchKeyword;
import com.garledex.huamao.databinding.HomeSearchItemHistoryBinding;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.flow.FlowLayout;
import com.garledex.huamao.widget.flow.TagFlowLayout;

import java.util.Collections;
import java.util.List;

public class HistoryBlock extends LayoutItemModel<HomeSearchItemHistoryBinding, HistoryBlock.OnHistoryClickListener> implements TagFlowLayout.OnTagClickListener {


    public ObservableBoolean hasHistory = new ObservableBoolean(false);
    private List<SearchKeyword> historyList;
    private HistoryTagAdapter tagAdapter;

    /**
     * Loads history once so that taps work before binding; bind reloads it anyway.
     */
    public HistoryBlock(OnHistoryClickListener listener) {
        setData(listener);
        List<SearchKeyword> history = loadHistory();
        if (ValidationUtils.isNotEmpty(history)) {
            Collections.reverse(history);
            historyList = history;
        }
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers check the result with
     * ValidationUtils.isNotEmpty.
     */
    public List<SearchKeyword> loadHistory() {
        List<SearchKeyword> list = null;
        String history = ConfigCache.getInstance().getHomeSearchHistory();
        if (ValidationUtils.isNotEmpty(history)) {
            list = JsonUtils.fromJsonList(history, SearchKeyword.class);
        }
        return list;
    }

    @Override
    public void bind(@NonNull HomeSearchItemHistoryBinding binding) {
        super.bind(binding);
        List<SearchKeyword> history = loadHistory();
        hasHistory.set(ValidationUtils.isNotEmpty(history));
        // With no history, hasHistory is false and no new adapter or click listener is set on the
        // tag layout.
        if (ValidationUtils.isNotEmpty(history)) {
            // 最新的搜索记录排在最前
            Collections.reverse(history);
            historyList = history;
            tagAdapter = new HistoryTagAdapter(historyList);
            binding.tagLayout.setAdapter(tagAdapter);
            binding.tagLayout.setMaxSelectCount(1);
            binding.tagLayout.setOnTagClickListener(this);
        }
    }

    @Override
    public int getLayoutId() {
        return 79;
    }

    public void clearHistory() {
        // Only asks the listener; in HomeSearchViewModel this leads to a confirmation dialog, and
        // storage is emptied later through resetHistory.
        if (getData() != null) {
            getData().onClear();
        }
    }

    public void resetHistory() {
        historyList = null;
        // Stores an empty string rather than an empty JSON list, and loadHistory reads that back
        // as null.
        ConfigCache.getInstance().setHomeSearchHistory("");
        hasHistory.set(false);
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Every check must pass before the keyword is forwarded, so a null list, a position past
        // its end or a null entry is ignored.
        if (getData() != null && ValidationUtils.isNotEmpty(historyList) && historyList.size() > position && historyList.get(position) != null) {
            getData().onKeywordClick(historyList.get(position).keyword);
        }
        return false;
    }

    interface OnHistoryClickListener {

        void onKeywordClick(String keyword);

        void onClear();
    }
}
