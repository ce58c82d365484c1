/*
 * Wraps an ad Cell as a RoundImageAdView, taking the aspect rate from cell.getImageRatio() and the
 * URL from cell.imageUrl at construction, and keeps the cell for getAdvert.
 */
package com.garledex.huamao.module.advert.view;

import android.support.annotation.NonNull;
import android.view.View;

import com.garledex.huamao.data.network.api.model.Cell;

public class RoundImageAdvertItem extends RoundImageAdView {

    private Cell advert;

    public RoundImageAdvertItem(@NonNull Cell cell) {
        this.advert = cell;
        setAspectRate(cell.getImageRatio());
        setImageUrl(cell.imageUrl);
    }

    @Override
    protected void onViewClicked(@NonNull View view) {
        super.onViewClicked(view);
    }

    public Cell getAdvert() {
        return advert;
    }
}
