/*
 * Response listener also told when a task starts, with its name, and finishes.
 */
package com.android.sdklibrary.network;

public interface TaskListener extends ResponseListener {
    void onStart(Object result);

    void onFinish(Object result);
}
