/*
 * Turns each SearchKeyword into a TextView tag for the flow layout. getView delegates to
 * createTagView, and getItem passes through getHistoryItem to the base adapter's item lookup.
 */
package com.garledex.huamao.module.search.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.DeviceInfo;
import com.garledex.huamao.data.network.api.model.SearchKeyword;
import com.garledex.huamao.sdk.BaseApp;
import com.garledex.huamao.widget.flow.FlowLayout;
import com.garledex.huamao.widget.flow.TagAdapter;

import java.util.List;

public class HistoryTagAdapter extends TagAdapter<SearchKeyword> {

    public HistoryTagAdapter(List<SearchKeyword> data) {
        super(data);
    }

    public View createTagView(FlowLayout parent, int position, SearchKeyword item) {
        // Inflates with the application context rather than the parent's context.
        TextView tagView = (TextView) LayoutInflater.from(BaseApp.getInstance())
                .inflate(R.layout.hm_home_search_his_item, parent, false);
        // Caps each tag at half the width left after 48dp. On a 1080px screen at 3x density that
        // is (1080 - 144) / 2 = 468px, using integer division.
        tagView.setMaxWidth((DeviceInfo.getScreenWidth() - DeviceInfo.dpToPx(48.0F)) / 2);
        tagView.setText(item.keyword);
        return tagView;
    }

    @Override
    public SearchKeyword getItem(int position) {
        return getHistoryItem(position);
    }

    @Override
    public View getView(FlowLayout parent, int position, SearchKeyword searchKeyword) {
        return createTagView(parent,position,searchKeyword);
    }

    public SearchKeyword getHistoryItem(int position) {
        return super.getItem(position);
    }
}
