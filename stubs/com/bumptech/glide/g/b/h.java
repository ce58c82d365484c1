// Obfuscated name of Glide 3 com.bumptech.glide.request.target.SimpleTarget, as the app names it.
package com.bumptech.glide.g.b;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.g.a.c_2;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * SimpleTarget under the name the app uses, with its callbacks under the obfuscated names:
 * {@code a(Z, c_2)} = onResourceReady, {@code a(Exception, Drawable)} = onLoadFailed.
 * It extends the raw SimpleTarget so that a target of the obfuscated drawable type
 * ({@code h<com.bumptech.glide.load.resource.a.b_2>}) can be given to Glide's into(), which wants
 * a Target of GlideDrawable; a GlideDrawable Glide delivers is handed on as that type.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h<Z> extends SimpleTarget {

    /** onResourceReady */
    public abstract void a(Z resource, c_2<? super Z> glideAnimation);

    /** onLoadFailed */
    public void a(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(Object resource, final GlideAnimation glideAnimation) {
        if (resource instanceof GlideDrawable && !(resource instanceof com.bumptech.glide.load.resource.a.b_2)) {
            resource = new com.bumptech.glide.load.resource.a.b_2((GlideDrawable) resource);
        }
        c_2 animation = null;
        if (glideAnimation instanceof c_2) {
            animation = (c_2) glideAnimation;
        } else if (glideAnimation != null) {
            animation = new c_2() {
                @Override
                public boolean animate(Object current, ViewAdapter adapter) {
                    return glideAnimation.animate(current, adapter);
                }
            };
        }
        a((Z) resource, animation);
    }

    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        a(e, errorDrawable);
    }
}
