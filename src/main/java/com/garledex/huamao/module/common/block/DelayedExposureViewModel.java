/*
 * Loads one advert for the block's first cell and shows it only if it arrives within five seconds.
 * The constructor starts a 5 s timer that sets timedOut and asks AdvertManager for the advert. The
 * load callback keeps the view and the first cell's ratio, registers this class as its listener,
 * and calls updateLayout, which renders the advert into a 1 px tall frame or keeps the frame
 * invisible. onShown later sizes the frame to the screen width times that ratio. Lifecycle events
 * go to the manager, and ON_DESTROY stops the timer.
 */
package com.garledex.huamao.module.common.block;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.garledex.huamao.base.BaseActivity;
import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.model.Block;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.databinding.BlockOneFullBinding;
import com.garledex.huamao.module.advert.AdvertManager;
import com.garledex.huamao.module.advert.view.AdvertListener;
import com.garledex.huamao.module.advert.view.AdvertView;
import com.garledex.huamao.module.advert.view.RoundImageAdView;
import com.garledex.huamao.sdk.util.ScreenUtils;
import com.garledex.huamao.sdk.util.ValidationUtils;

import java.util.concurrent.TimeUnit;

public class DelayedExposureViewModel extends BaseBlockPresenter<BlockOneFullBinding> implements
        LifecycleListener, AdvertListener {
    private boolean visible = false;
    private AdvertView blockView;
    private boolean timedOut;
    private BlockOneFullBinding binding;
    private Cell product;
    private AdvertManager cellManager;
    private float exposureRatio;
    private Subscription timer;

    public DelayedExposureViewModel(@NonNull Activity activity, @NonNull Block block, @NonNull
            BlockListener listener) {
        super(activity, block, listener);
        // With no cells, neither the timer nor the manager is created, and bind leaves the frame 1
        // px tall and invisible.
        if (ValidationUtils.isNotEmpty(block.cellList)) {
            product = block.cellList.get(0);
            cellManager = new AdvertManager();
            String fromPage = "";
            String fromPageId = "";
            if (activity instanceof BaseActivity) {
                BaseActivity baseActivity = (BaseActivity) activity;
                fromPage = baseActivity.getFromPage();
                fromPageId = baseActivity.getFromPageId();
            }
            // After 5 seconds an advert that arrives late is no longer shown
            timer = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onCompleted() {
                            // Observable.timer emits once and then completes, so completion marks
                            // the five seconds as over.
                            timedOut = true;
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            timedOut = false;
                        }
                    });
            cellManager.loadRoundAdvert(activity, block.blockId, product, fromPage, fromPageId, new
                    AdvertManager.AdvertCallback<AdvertView>() {
                        @Override
                        public void onLoaded(AdvertView advertView) {
                            // A late advert is discarded, but updateLayout still runs and keeps
                            // the frame hidden.
                            if (advertView != null && !timedOut) {
                                blockView = advertView;
                                exposureRatio = product.getImageRatio();
                            }
                            if (blockView != null) {
                                blockView.setListener(DelayedExposureViewModel.this);
                            }
                            updateLayout();
                        }
                    });
        }
    }

    public boolean isVisible() {
        return visible;
    }

    private void updateLayout() {
        // Runs from both the load callback and bind, so whichever happens second does the render.
        if (binding != null && binding.flAdvert != null) {
            ViewGroup.LayoutParams params = binding.flAdvert.getLayoutParams();
            if (blockView != null) {
                params.width = ScreenUtils.getScreenWidth();
                // The frame stays 1 px tall until onShown, so an advert that never reports being
                // shown takes up no space.
                params.height = 1;
                blockView.render(binding.flAdvert);
                binding.flAdvert.setLayoutParams(params);
            } else {
                params.height = 1;
                binding.flAdvert.setLayoutParams(params);
                binding.flAdvert.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 39;
    }

    @Override
    public void bind(@NonNull BlockOneFullBinding binding) {
        super.bind(binding);
        this.binding = binding;
        updateLayout();
    }

    @Override
    public void onShown(@NonNull View view) {
        // A 1080 px screen with ratio 0.5 gives 540 px. The binding is read directly here; it is
        // set whenever the advert was rendered, because updateLayout renders only when bound.
        binding.flAdvert.getLayoutParams().height = (int) (ScreenUtils
                .getScreenWidth() * exposureRatio);
        binding.flAdvert.setVisibility(View.VISIBLE);
        if (blockView instanceof RoundImageAdView) {
            ((RoundImageAdView) blockView).setAspectRate(exposureRatio);
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onClicked(@NonNull View view) {
        // Clicks are reported as a click on cell 0, the only cell this block loads.
        onCellClick(view, 0);
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {
        if (cellManager != null) {
            cellManager.dispatchLifecycle(event);
        }
        // Unsubscribing keeps a pending timer from setting timedOut after the page is destroyed.
        if (event != null && event == LifecycleEvent.ON_DESTROY) {
            if (timer != null) {
                timer.unsubscribe();
            }
        }
    }
}
