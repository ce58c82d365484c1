/*
 * Turns an ad Cell into an image advert view, hands it to a callback, and passes lifecycle events
 * on to the views it has created. loadRoundAdvert and loadImageAdvert build a RoundImageAdvertItem
 * or an ImageAdvertItem when the cell has an image URL. They register the view through addListener
 * if it implements LifecycleListener, then deliver it via AdvertCallback. With no image URL the
 * callback gets null. dispatchLifecycle forwards each event to every registered view and empties
 * the set on ON_DESTROY.
 */
package com.garledex.huamao.module.advert;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.garledex.huamao.base.lifecycle.LifecycleEvent;
import com.garledex.huamao.base.lifecycle.LifecycleListener;
import com.garledex.huamao.data.network.api.model.Cell;
import com.garledex.huamao.module.advert.view.AdvertStats;
import com.garledex.huamao.module.advert.view.AdvertView;
import com.garledex.huamao.module.advert.view.ImageAdvertItem;
import com.garledex.huamao.module.advert.view.RoundImageAdvertItem;
import com.garledex.huamao.sdk.util.ValidationUtils;

import common.internal.AdHelper;

import java.util.HashSet;
import java.util.Set;

public class AdvertManager {

    /**
     * Created lazily by addListener and stays null until the first advert view that implements
     * LifecycleListener is made. Being a HashSet, adding the same view twice keeps one entry.
     */
    private Set<LifecycleListener> listeners;
    private AdHelper adHelper = new AdHelper();

    /**
     * Skipped entirely when the set is null or empty. On ON_DESTROY the views receive the event
     * first and are then dropped. Later loads register into the same set object again.
     */
    public void dispatchLifecycle(LifecycleEvent event) {
        if (ValidationUtils.isNotEmpty(listeners)) {
            for (LifecycleListener listener : listeners) {
                listener.onLifecycleEvent(event);
            }
        }
        if (event == LifecycleEvent.ON_DESTROY && listeners != null) {
            listeners.clear();
        }
    }

    private void addListener(AdvertView advertView) {
        // Only views that also implement LifecycleListener are registered; any other view is
        // accepted without error and simply gets no lifecycle events.
        if (advertView != null && advertView instanceof LifecycleListener) {
            if (listeners == null) {
                listeners = new HashSet<>();
            }
            listeners.add((LifecycleListener) advertView);
        }
    }

    /**
     * When cell is null nothing happens and the callback is never called. Otherwise the callback
     * runs synchronously, receiving the new view when cell.imageUrl is non-empty and null when it
     * is empty or null.
     */
    public void loadRoundAdvert(@NonNull Activity activity, String advert, Cell cell, String action, String screen, final AdvertCallback<AdvertView> callback) {
        if (cell != null) {
            // 广告
            AdvertStats stats = new AdvertStats("[0]advert[1]bl[2]cell", "[0]" + advert + "[1]" + cell.cellId, action, screen, "[0]" + cell.adType + "[1]$adTitle$");
            if (!TextUtils.isEmpty(cell.imageUrl)) {
                if (callback != null) {
                    callback.onLoaded(createRoundAdvert(cell));
                }
            } else {
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }
        }
    }

    /**
     * Same flow as loadRoundAdvert, but builds an ImageAdvertItem instead of the rounded variant.
     */
    public void loadImageAdvert(@NonNull Activity activity, String advert, Cell cell, String action, String screen, final AdvertCallback<AdvertView> callback) {
        if (cell != null) {
            // 广告
            AdvertStats stats = new AdvertStats("[0]advert[1]bl[2]cell", "[0]" + advert + "[1]" + cell.cellId, action, screen, "[0]" + cell.adType + "[1]$adTitle$");
            if (!TextUtils.isEmpty(cell.imageUrl)) {
                if (callback != null) {
                    callback.onLoaded(createImageAdvert(cell));
                }
            } else {
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }
        }
    }


    /**
     * Registers the view for lifecycle events before returning it, so it receives
     * dispatchLifecycle calls from then on.
     */
    private RoundImageAdvertItem createRoundAdvert(Cell cell) {
        RoundImageAdvertItem view = new RoundImageAdvertItem(cell);
        addListener(view);
        return view;
    }

    private ImageAdvertItem createImageAdvert(Cell cell) {
        ImageAdvertItem view = new ImageAdvertItem(cell);
        addListener(view);
        return view;
    }

    /**
     * Gets the created advert view, or null when the cell had no image URL.
     */
    public interface AdvertCallback<T extends AdvertView> {
        void onLoaded(T view);
    }

}
