// Obfuscated name of Glide 3 com.bumptech.glide.request.animation.GlideAnimation, as the app names it.
package com.bumptech.glide.g.a;

import com.bumptech.glide.request.animation.GlideAnimation;

/** GlideAnimation (animate(R, ViewAdapter) keeps its real name). */
public interface c_2<R> extends GlideAnimation<R> {
}
