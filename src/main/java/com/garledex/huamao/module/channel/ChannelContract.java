/*
 * Pairs the channel view, which renders fetched pages and handles the load-more indicator and
 * scroll reset, with the channel presenter, which pages through results, switches category,
 * reloads after a user change and refreshes the red point.
 */
package com.garledex.huamao.module.channel;

import com.garledex.huamao.base.MvpContract;
import com.garledex.huamao.data.network.api.ChannelList;
import com.garledex.huamao.data.network.api.model.Category;

public interface ChannelContract {
    interface ChannelView extends MvpContract.Presenter<ChannelPresenter>{
        void hideLoadingIndicator();
        void showPage(ChannelList.ChannelListResponse response);
        void scrollToTop();
    }

    interface ChannelPresenter extends MvpContract.View2{
        void loadRedPoint();
        void checkUserChanged();
        void loadMore();
        boolean isLastPage();

        void setChannelInfo(Category info);
    }
}
