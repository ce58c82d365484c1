/*
 * A TreeMap, kept in key order, whose put throws a RuntimeException with the tip text formatted
 * around the key whenever that key is already present.
 */
package com.belvara.android.router.collect;

import java.util.TreeMap;

public class UniqueTreeMap<K, V> extends TreeMap<K, V> {

    private String tipText;

    public UniqueTreeMap(String tipText) {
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
