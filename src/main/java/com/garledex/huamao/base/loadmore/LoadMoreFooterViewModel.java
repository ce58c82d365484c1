/*
 * Row model for a list's load-more footer. bind caches the row's binding and sets the progress
 * bar's paint colour. updateViews then reads the inherited state and passes the loading, fail and
 * end views to KeyboardUtil.setVisible. The progress animation runs only while the state is 2. The
 * text field holds observable text, and any empty value given to the constructor is replaced with
 * an empty string.
 */
package com.garledex.huamao.base.loadmore;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.view.View;

import com.garledex.huamao.R;
import com.garledex.huamao.base.adapter.BaseRecyclerAdapter;
import com.garledex.huamao.databinding.TfCommonLoadMoreLayoutBinding;
import com.garledex.huamao.sdk.util.KeyboardUtil;
import com.garledex.huamao.sdk.util.ValidationUtils;

/**
 * listitem底部ViewModel
 */

public class LoadMoreFooterViewModel extends LoadMoreViewModel<TfCommonLoadMoreLayoutBinding>
{
    /**
     * This is set in bind so that updateViews can reach the row's views. It stays null until the
     * first bind, and updateViews does nothing before then.
     */
    private TfCommonLoadMoreLayoutBinding binding;
    public ObservableField<String> text = new ObservableField<>();

    public LoadMoreFooterViewModel(String text)
    {
        if(ValidationUtils.isEmpty((CharSequence) text))
            text = "";
        this.text.set(text);
    }

    public LoadMoreFooterViewModel()
    {
        this("");
    }

    @Override
    public void bind(@NonNull BaseRecyclerAdapter adapter, @NonNull TfCommonLoadMoreLayoutBinding binding, int index, int count)
    {
        super.bind(adapter, binding, index, count);
        this.binding = binding;
        this.binding.progressBar.setPaintColor(-55231);
    }

    @Override
    public void updateViews()
    {
        if(binding != null)
        {
            // The animation is stopped at the start of every update, so state 2, which restarts
            // it, is the only state that leaves it running.
            binding.progressBar.stopLoadingAnimation();
            // States 1 and 3 hide all three views. State 2 shows only the loading view, and state
            // 4 shows only the end view. Any other value changes nothing except stopping the
            // animation.
            switch (getState())
            {
                case 1:
                    KeyboardUtil.setVisible(false, new View[]{binding.loadingView, binding.loadFailView, binding.loadEndView});
                    break;
                case 2:
                    KeyboardUtil.setVisible(true, new View[]{binding.loadingView});
                    KeyboardUtil.setVisible(false, new View[]{binding.loadEndView, binding.loadFailView});
                    binding.progressBar.startLoadingAnimaton();
                    break;
                case 3:
                    KeyboardUtil.setVisible(false, new View[]{binding.loadingView, binding.loadFailView, binding.loadEndView});
                    break;
                case 4:
                    KeyboardUtil.setVisible(false, new View[]{binding.loadingView, binding.loadFailView});
                    KeyboardUtil.setVisible(true, new View[]{binding.loadEndView});
                    break;
                default:
            }
        }
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.tf_common_load_more_layout;
    }

    @Override
    public int getViewType()
    {
        return 39321;
    }
}
