// Obfuscated name of Gson com.google.gson.reflect.TypeToken, as the app names it.
package com.google.gson.c;

import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken under the name the app uses; made as the real one is, by an anonymous subclass
 * ({@code new a_2<List<X>>() {}}). {@code b()} = getType.
 */
public abstract class a_2<T> extends TypeToken<T> {

    protected a_2() {
        super();
    }

    /** getType */
    public final Type b() {
        return getType();
    }
}
