/*
 * Holds an expected and an actual int and reports through isEqual whether they match; the
 * constructor takes expected first, then actual.
 */
package com.garledex.huamao.event;

/**
 * 描述：比较两个值的事件
 **/

public class EqualityEvent {

    private int actual;
    private int expected;


    public EqualityEvent(int expected, int actual) {
        this.actual = actual;
        this.expected = expected;
    }

    public boolean isEqual() {
        return actual == expected;
    }
}
