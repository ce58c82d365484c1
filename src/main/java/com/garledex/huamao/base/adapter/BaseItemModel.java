package com.garledex.huamao.base.adapter;

import android.databinding.BaseObservable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;

/**
 * <p>This is a standard view model.<p/>
 * <p>
 * Standard view model can be bound with a {@link ViewDataBinding}.
 * <p>
 * The {@code bind} and {@code executePendingBindings} calls are the key flow
 * in the {@link BaseRecyclerAdapter}
 */
public abstract class BaseItemModel<B extends ViewDataBinding> extends BaseObservable {
    /**
     * The initiate callback method, in which users can do some extra work for the view model.
     */
    public void bind(@NonNull BaseRecyclerAdapter adapter, @NonNull B binding, int position,
                     int size) {
        // Each overload falls through to the next narrower one. An override that does not call
        // super never reaches setVariable.
        bind(binding, position, size);
    }

    /**
     * The initiate callback method, in which users can do some extra work for the view model.
     */
    public void bind(@NonNull B binding, int position, int size) {
        bind(binding);
    }

    /**
     * The initiate callback method, in which users can do some extra work for the view model.
     */
    public void bind(@NonNull B binding) {
        // The model is set only if the layout declares a binding variable with this id.
        binding.setVariable(9, this);
    }
}
