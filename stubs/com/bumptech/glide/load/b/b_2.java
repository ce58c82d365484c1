// Obfuscated name of Glide 3 com.bumptech.glide.load.engine.DiskCacheStrategy, as the app names it.
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** DiskCacheStrategy (a final enum in Glide): the constants the app names, as the real values. */
public final class b_2 {

    public static final DiskCacheStrategy SOURCE = DiskCacheStrategy.SOURCE;

    private b_2() {
    }
}
