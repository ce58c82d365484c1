/*
 * Holds one page block of cells, with title styling and an optional countdown read from its
 * extension. The countdown is measured from the moment this object is created.
 */
package com.garledex.huamao.data.network.api.model;

import android.text.TextUtils;

import java.util.List;

import com.garledex.huamao.data.network.ActionEvent;
import com.garledex.huamao.sdk.util.ImageTypeUtils;

public class Block {

    public String blockId;

    public String blockType;

    public String title;

    public String titleImage;

    public String titleImageScale;

    public ActionEvent titleSkipEvent;

    public BlockExtension extension;

    public List<Cell> cellList;

    public int index;

    /**
     * Captured at construction, so elapsed time counts from when this Block object was made.
     */
    private long initTime = System.currentTimeMillis();

    public float getTitleImageRatio() {
        return ImageTypeUtils.parseFloat(titleImageScale);
    }

    public long getRemainingTime() {
        long remainingTime = 0;
        if (extension != null && !TextUtils.isEmpty(extension.restTime)) {
            long costTime = System.currentTimeMillis() - initTime;
            // Subtracts the elapsed time from restTime. For example, restTime 60000 with 15000 ms
            // elapsed gives 45000. The result is 0 when there is no extension or restTime, and it
            // can go negative once time runs out.
            remainingTime = ImageTypeUtils.parseLong(extension.restTime) - costTime;
        }
        return remainingTime;
    }
}
