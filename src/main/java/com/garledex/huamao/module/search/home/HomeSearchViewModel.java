/*
 * Supplies the search screen's rows and keeps the keyword history. On construction it queries two
 * endpoints at once. When both answer, it builds the list in order: an optional tutorial row, the
 * history block, then one block per server entry. It publishes that list through items, which the
 * presenter watches. History lives in ConfigCache as a JSON list, oldest first, with duplicates
 * removed and at most 30 entries. Clicks from the history block and the search box are passed on
 * to a SearchActionListener, which handles navigation and dialogs.
 */
package com.garledex.huamao.module.search.home;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.RequestHelper;
import com.garledex.huamao.base.adapter.LayoutItemModel;
import com.garledex.huamao.data.cache.ConfigCache;
import com.garledex.huamao.data.network.ApiClient;
import com.garledex.huamao.data.network.api.SearchMiddlePageApi;
import com.garledex.huamao.data.network.api.TaobaoSearchCourseApi;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.ResponsePair;
import com.garledex.huamao.data.network.api.model.SearchKeyword;
import com.garledex.huamao.module.common.block.BaseBlockPresenter;
import com.garledex.huamao.module.common.block.BlockFactory;
import com.garledex.huamao.sdk.util.JsonUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeSearchViewModel extends RequestHelper implements HistoryBlock.OnHistoryClickListener {

    public ObservableBoolean focused = new ObservableBoolean(false);
    public ObservableField<String> hint = new ObservableField<>("搜索商品名或粘贴宝贝标题");
    /**
     * Starts null, and ObservableField notifies only when it is set to a different reference, so
     * the first set of blocks always reaches the presenter.
     */
    public ObservableField<List<LayoutItemModel>> items = new ObservableField<>();

    private SearchActionListener listener;

    private BaseActivity activity;
    /**
     * A single list instance is reused for every published set of items; it is cleared and
     * refilled rather than replaced.
     */
    private List<LayoutItemModel> blocks = new ArrayList<>();
    /**
     * Stays null when the tutorial response lacks its image or tip, or when skipCourse is true.
     */
    private CourseItemViewModel courseBlock;
    private int sourceType;
    private HistoryBlock historyBlock;
    private boolean skipCourse;

    public HomeSearchViewModel(@NonNull BaseActivity activity, int sourceType, boolean skipCourse) {
        super(ApiClient.getInstance(), activity.getMobilePage());
        this.activity = activity;
        this.sourceType = sourceType;
        this.skipCourse = skipCourse;
        // Requests start here, before the presenter has set its listener or its items callback;
        // results are delivered on the main thread.
        loadData();
    }

    private void loadData() {
        // Both responses are paired into one ResponsePair before onDataLoaded. An error shows
        // only the locally stored search history.
        addSubscription(Observable.zip(
                request(new SearchMiddlePageApi.SearchMiddlePageRequest(), SearchMiddlePageApi.SearchMiddlePageResponse.class),
                request(new TaobaoSearchCourseApi.TaobaoSearchCourseRequest(), TaobaoSearchCourseApi.TaobaoSearchCourseResponse.class),
                new Func2<SearchMiddlePageApi.SearchMiddlePageResponse, TaobaoSearchCourseApi.TaobaoSearchCourseResponse, ResponsePair>() {
                    @Override
                    public ResponsePair call(SearchMiddlePageApi.SearchMiddlePageResponse response1, TaobaoSearchCourseApi.TaobaoSearchCourseResponse response2) {
                        return new ResponsePair(response1, response2);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePair>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        historyBlock = new HistoryBlock(HomeSearchViewModel.this);
                        blocks.clear();
                        blocks.add(historyBlock);
                        items.set(blocks);
                    }

                    @Override
                    public void onNext(ResponsePair response) {
                        onDataLoaded(response);
                    }
                }));
    }

    private void handleCourse(ResponsePair response) {
        TaobaoSearchCourseApi.TaobaoSearchCourseResponse response2 = response.response2;
        // Both the image and the tip must be present, because the row can fall back to text-only
        // mode. Otherwise no tutorial row is built and the counter is left unchanged.
        if (response2 != null && !TextUtils.isEmpty(response2.courseImage) && !TextUtils.isEmpty(response2.courseTip)) {
            // 前5次展示图片教程，之后只展示文字提示
            int count = ConfigCache.getInstance().getSearchCourseCount();
            // For example, a stored count of 4 gives an image row and saves 5; the next load reads
            // 5 and shows only the tip.
            if (count >= 5) {
                courseBlock = new CourseItemViewModel(activity, response2, false);
            } else {
                courseBlock = new CourseItemViewModel(activity, response2, true);
            }
            // The counter goes up on every load that builds the row, in either mode.
            ConfigCache.getInstance().setSearchCourseCount(count + 1);
        }
    }

    private void onDataLoaded(ResponsePair response) {
        if (!skipCourse) {
            handleCourse(response);
        }
        SearchMiddlePageApi.SearchMiddlePageResponse response1 = response.response;
        historyBlock = new HistoryBlock(this);
        // sourceType 1 selects the "r" click event for server blocks; every other value, including
        // 0 from HomeSearchActivity, selects "s".
        String eventType = 1 == sourceType ? "[0]r[1]bl[2]cell" : "[0]s[1]bl[2]cell";
        blocks.clear();
        if (courseBlock != null) {
            blocks.add(courseBlock);
        }
        blocks.add(historyBlock);
        if (response1 != null && ValidationUtils.isNotEmpty(response1.blockList)) {
            for (Block block : response1.blockList) {
                BaseBlockPresenter presenter = BlockFactory.getInstance().createListenedBlock(activity, block, eventType, "");
                // Blocks for which the factory returns null are skipped, so the list can be
                // shorter than blockList.
                if (presenter != null) {
                    blocks.add(presenter);
                }
            }
        }
        items.set(blocks);
    }

    public void goBack() {
        if (listener != null) {
            listener.onBack();
        }
    }

    public void search() {
        if (listener != null) {
            listener.onSearch();
        }
    }


    public void setListener(SearchActionListener listener) {
        this.listener = listener;
    }

    public void addHistory(SearchKeyword keyword) {
        if (ValidationUtils.isEmpty(keyword.keyword)) {
            return;
        }
        List<SearchKeyword> history = loadHistory();
        if (history == null) {
            history = new ArrayList<>();
        }
        // Removes every earlier entry with the same text, compared case-sensitively, so searching
        // "Shoes" again moves it to the end while "shoes" stays a separate entry.
        Iterator<SearchKeyword> it = history.iterator();
        while (it.hasNext()) {
            if (it.next().keyword.equals(keyword.keyword)) {
                it.remove();
            }
        }
        // The newest entry goes last; HistoryBlock reverses the list for display.
        history.add(keyword);
        int start = 0;
        // Keeps only the newest 30 entries: with 31 entries start is 1 and the oldest is dropped,
        // and with 30 or fewer start stays 0.
        if (history.size() >= 30) {
            start = history.size() - 30;
        }
        // subList is a view of history, and it is serialized right away.
        List<SearchKeyword> saveData = history.subList(start, history.size());
        ConfigCache.getInstance().setHomeSearchHistory(ValidationUtils.isNotEmpty(saveData) ? JsonUtils.listToJson(saveData) : "");
    }

    public List<SearchKeyword> loadHistory() {
        List<SearchKeyword> list = null;
        String history = ConfigCache.getInstance().getHomeSearchHistory();
        if (ValidationUtils.isNotEmpty(history)) {
            list = JsonUtils.fromJsonList(history, SearchKeyword.class);
        }
        return list;
    }

    @Override
    public void onClear() {
        if (listener != null) {
            listener.onClearHistory();
        }
    }

    public void resetHistory() {
        // Until one of the subscriber callbacks has run, no history block exists, so nothing is
        // cleared.
        if (historyBlock != null) {
            historyBlock.resetHistory();
        }
    }

    @Override
    public void onKeywordClick(String item) {
        if (listener != null) {
            listener.onHistoryClick(item);
        }
    }


    /**
     * Implemented by HomeSearchPresenter; the view model calls it and does no navigation itself.
     */
    public interface SearchActionListener {

        void onSearch();

        void onHistoryClick(String item);

        void onBack();

        void onClearHistory();
    }


}
