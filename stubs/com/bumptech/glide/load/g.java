// Obfuscated name of Glide 3 com.bumptech.glide.load.Transformation, as the app names it.
package com.bumptech.glide.load;

/** Transformation (transform(Resource, int, int) and getId() keep their real names). */
public interface g<T> extends Transformation<T> {
}
