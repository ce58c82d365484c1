package com.garledex.huamao.data.network;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of strings stored under one key (for example the pasteboard texts not to show again on
 * one day).
 */
public class StringSetPair {

    public String key;
    public Set<String> values;

    public StringSetPair(String key, HashSet<String> values) {
        this.key = key;
        this.values = values;
    }
}
