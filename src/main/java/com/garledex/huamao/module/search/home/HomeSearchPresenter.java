/*
 * Drives the search entry screen. It builds the HomeSearchViewModel, feeds that model's items list
 * into a MultiTypeAdapter and wires up the search box, and the view model calls back into it
 * through SearchActionListener. User actions end either in doSearch, which trims the keyword,
 * saves it to history and opens SearchActivity with the keyword and searchType, or in the
 * clear-history dialog, whose confirm button empties stored history. bindView must run before
 * showKeyword and before any search, because those read the binding. With sourceType 0 the hosting
 * activity closes once a search starts.
 */
package com.garledex.huamao.module.search.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garledex.huamao.R;
import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.adapter.MultiTypeAdapter;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.model.SearchKeyword;
import com.garledex.huamao.data.network.report.ReportRequest;
import com.garledex.huamao.databinding.HomeSearchBinding;
import com.garledex.huamao.log.DialogHelper;
import com.garledex.huamao.module.common.block.BlockFactory;
import com.garledex.huamao.module.search.SearchActivity;
import com.garledex.huamao.sdk.util.KeyboardUtil;
import com.garledex.huamao.sdk.util.ValidationUtils;
import com.garledex.huamao.widget.TFDialog;

public class HomeSearchPresenter implements HomeSearchViewModel.SearchActionListener {

    /**
     * Public and read by isPdd, which decides whether the view model skips the tutorial row; it is
     * also passed on to SearchActivity.
     */
    public String searchType;
    private HomeSearchViewModel viewModel;
    private BaseActivity activity;
    private HomeSearchBinding binding;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter adapter;
    private DialogHelper dialog;
    /**
     * Copied from the constructor's fragment argument; a value of 0 makes doSearch finish the
     * activity.
     */
    private int sourceType = 0;

    public HomeSearchPresenter(@NonNull BaseActivity activity, int fragment, String searchType) {
        this.activity = activity;
        this.sourceType = fragment;
        this.searchType = searchType;
        // The view model starts its network requests inside its own constructor.
        viewModel = new HomeSearchViewModel(activity, fragment, isPdd());
        viewModel.setListener(this);
        // Block layouts plus the two local item types. Keys 79 and 130 must equal getLayoutId() of
        // HistoryBlock and CourseItemViewModel.
        ArrayMap<Integer, Integer> viewTypeToLayoutMap = new ArrayMap<>();
        viewTypeToLayoutMap.putAll(BlockFactory.getInstance().getLayoutMap());
        viewTypeToLayoutMap.put(79, R.layout.hm_home_search_item_history);
        viewTypeToLayoutMap.put(130, R.layout.hm_home_search_course);
        adapter = new MultiTypeAdapter<>(activity, viewTypeToLayoutMap);
        // Every change to items replaces the adapter's content, and an empty or null list clears
        // it. The callback has to be registered before the view model sets items, or the first
        // list would never reach the adapter.
        viewModel.items.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int i) {
                if (ValidationUtils.isNotEmpty(viewModel.items.get())) {
                    adapter.setItems(viewModel.items.get());
                } else {
                    adapter.clear();
                }
            }
        });
        activity.addOnLifeCycleChangedListener(new LifecycleListener() {
            @Override
            public void onLifecycleEvent(LifecycleEvent lifeCycleEvent) {
                // Passes every activity lifecycle event, together with the adapter, to
                // BlockFactory.
                BlockFactory.getInstance().deliverLifecycle(lifeCycleEvent, adapter);
            }
        });
    }

    public void bindView(@NonNull FrameLayout layout) {
        // Inflates the screen layout and attaches it to the given frame in one step.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.hm_home_search, layout, true);
        binding.setViewModel(viewModel);
        layoutManager = new LinearLayoutManager(activity);
        binding.searchResultList.setLayoutManager(layoutManager);
        binding.searchResultList.setAdapter(adapter);
        binding.searchResultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The cast relies on the RecyclerView still using its default animator. Turning off change
        // animations stops rows from animating when they are notified of a change.
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.searchResultList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key on a hardware keyboard. Both actions route through
                // viewModel.search, which calls back onSearch here, and returning true consumes
                // the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_NULL)) {
                    viewModel.search();
                    return true;
                }
                return false;
            }
        });
    }

    public void showKeyword(String keyword) {
        // Set even without a binding; every step after it needs bindView to have run.
        viewModel.focused.set(true);
        if (binding != null) {
            KeyboardUtil.showKeyboard(binding.searchEdit);
            binding.searchEdit.setText(keyword);
            binding.searchEdit.setFocusable(true);
            binding.searchEdit.setFocusableInTouchMode(true);
            binding.searchEdit.requestFocus();
            if (ValidationUtils.isNotEmpty(keyword)) {
                // Puts the cursor after the prefilled text. A non-empty keyword passed in is saved
                // to history at once, before any search runs.
                binding.searchEdit.setSelection(keyword.length());
                saveHistory(keyword);
            }
        }
    }

    /**
     * Empty keywords are dropped later by addHistory, so this method only wraps the text.
     */
    public void saveHistory(String keyword) {
        if (viewModel != null) {
            SearchKeyword searchKeyword = new SearchKeyword();
            searchKeyword.keyword = keyword;
            viewModel.addHistory(searchKeyword);
        }
    }

    public void hideKeyword() {
        viewModel.focused.set(false);
        if (binding != null) {
            KeyboardUtil.hideKeyboard(binding.searchEdit);
        }
    }

    public void destroy() {
        viewModel.clearSubscriptions();
    }

    @Override
    public void onSearch() {
        String keyword = "";
        // The keyword stays empty when there is no binding or the box is blank; doSearch then
        // shows a toast instead of searching.
        if (binding != null && !TextUtils.isEmpty(binding.searchEdit.getText())) {
            keyword = binding.searchEdit.getText().toString();
        }
        // The event is sent before the keyword is checked, so an empty search is still reported.
        activity.sendEvent("c", "s*sb", "1", activity.getFromPage(), activity.getFromId(), keyword);
        doSearch("s*sb", "1", keyword);
    }

    private void doSearch(String from, String fromId, String keyword) {
        // Trims first, so whitespace-only input such as "   " counts as empty, while "  shoes " is
        // searched and saved as "shoes".
        if (keyword != null) {
            keyword = keyword.trim();
        }
        if (TextUtils.isEmpty(keyword)) {
            activity.showToast("搜索关键字不能为空");
            return;
        }
        saveHistory(keyword);
        // Uses binding without a null check, so bindView must have run before any search.
        KeyboardUtil.hideKeyboard(binding.searchEdit);
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("searchType", searchType);
        activity.startActivityWithFrom(intent, from, fromId);
        // Only sourceType 0 closes this screen and leaves SearchActivity on top; other values keep
        // this screen in the back stack.
        if (sourceType == 0) {
            activity.finish();
        }
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
        if (binding != null) {
            KeyboardUtil.hideKeyboard(binding.searchEdit);
        }
    }

    @Override
    public void onClearHistory() {
        // Reports the clear tap before the dialog opens; the cancel, confirm and close buttons
        // each report their own param1.
        activity.onFunctionClick(new ReportRequest.ReportRequestBuilder()
                .withReportType("c")
                .withParam1("[0]s[1]his[2]clear")
                .withParam2("")
                .withParam3(activity.getFromPage())
                .withParam4(activity.getFromId())
                .withParam5("")
                .build());
        // Created once and reused for later clear requests.
        if (dialog == null) {
            dialog = new DialogHelper(activity);
        }
        dialog.show("确认删除历史搜索记录吗？", "", "取消", "确认", new TFDialog.OnButtonClickListener() {
            @Override
            public void onCancelClick(TFDialog dialog) {
                // Here dialog is the TFDialog argument, which shadows the DialogHelper field.
                dialog.dismiss();
                activity.onFunctionClick(new ReportRequest.ReportRequestBuilder()
                        .withReportType("c")
                        .withParam1("[0]s[1]his[2]clear[3]cancle")
                        .withParam2("")
                        .withParam3(activity.getFromPage())
                        .withParam4(activity.getFromId())
                        .withParam5("")
                        .build());
            }


            @Override
            public void onConfirmClick(TFDialog dialog) {
                dialog.dismiss();
                activity.onFunctionClick(new ReportRequest.ReportRequestBuilder()
                        .withReportType("c")
                        .withParam1("[0]s[1]his[2]clear[3]sure")
                        .withParam2("")
                        .withParam3(activity.getFromPage())
                        .withParam4(activity.getFromId())
                        .withParam5("")
                        .build());
                // Only the confirm button clears anything: the view model delegates to
                // HistoryBlock.resetHistory, which empties stored history and sets hasHistory to
                // false.
                if (viewModel != null) {
                    viewModel.resetHistory();
                }
            }

            @Override
            public void onCloseClick(TFDialog dialog) {
                dialog.dismiss();
                activity.onFunctionClick(new ReportRequest.ReportRequestBuilder()
                        .withReportType("c")
                        .withParam1("[0]s[1]his[2]clear[3]close")
                        .withParam2("")
                        .withParam3(activity.getFromPage())
                        .withParam4(activity.getFromId())
                        .withParam5("")
                        .build());
            }
        });
    }

    @Override
    public void onHistoryClick(String keyword) {
        // The keyword is reported with a "[2]" prefix, and the same string becomes the fromId of
        // the search; for example, "bag" gives "[2]bag".
        String targetId = "[2]" + keyword;
        activity.onFunctionClick(new ReportRequest.ReportRequestBuilder()
                .withReportType("c")
                .withParam1("[0]s[1]his[2]text")
                .withParam2(targetId)
                .withParam3(activity.getFromPage())
                .withParam4(activity.getFromId())
                .withParam5("")
                .build());
        doSearch("[0]s[1]his[2]text", targetId, keyword);
    }


    public boolean isPdd() {
        // An exact, case-sensitive match, so a null searchType gives false. When this is true, the
        // view model never builds the tutorial row.
        return "pdd".equals(searchType);
    }
}
