/*
 * CountDownLatch that releaseAll drains to zero at once, which releases every waiting thread.
 */
package com.belvara.android.router.thread;

import java.util.concurrent.CountDownLatch;

public class RouteLatch extends CountDownLatch {
    public RouteLatch(int count) {
        super(count);
    }

    public void releaseAll() {
        while (getCount() > 0) {
            countDown();
        }
    }
}
