// Obfuscated name of Glide 3 com.bumptech.glide.load.resource.bitmap.CenterCrop, as the app names it.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** CenterCrop under the name the app uses: crops the way the real CenterCrop does. */
public class e extends d {

    public e(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final Bitmap toReuse = pool.get(outWidth, outHeight,
                toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888);
        Bitmap transformed = TransformationUtils.centerCrop(toReuse, toTransform, outWidth, outHeight);
        if (toReuse != null && toReuse != transformed && !pool.put(toReuse)) {
            toReuse.recycle();
        }
        return transformed;
    }

    @Override
    public String getId() {
        // the real CenterCrop's id, so both share cached results
        return "CenterCrop.com.bumptech.glide.load.resource.bitmap";
    }
}
