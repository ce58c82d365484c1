/*
 * A titled category that can nest further categories through subCategoryList; getTitle returns the
 * title field inherited from BaseItem.
 */
package com.garledex.huamao.data.network.api.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
@SuppressLint("ParcelCreator")
public class Category extends BaseItem implements Titled,
        Serializable {

    public String cid;

    public List<Category> subCategoryList;

    @Override
    public String getTitle() {
        return title;
    }

    public String getCid() {
        return cid;
    }
}
