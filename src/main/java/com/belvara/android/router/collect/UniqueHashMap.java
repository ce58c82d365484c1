/*
 * A HashMap that refuses to overwrite: put throws a RuntimeException, with the constructor's tip
 * text formatted around the key, whenever that key is already present.
 */
package com.belvara.android.router.collect;

import java.util.HashMap;

public class UniqueHashMap<K, V> extends HashMap<K, V> {

    private String tipText;

    public UniqueHashMap(String tipText) {
        super();

        this.tipText = tipText;
    }

    @Override
    public V put(K key, V value) {
        if (containsKey(key)) {
            throw new RuntimeException(String.format(tipText, key));
        }
        return super.put(key, value);
    }
}
