/*
 * Receives the delivering registry and a request's result, which may be null.
 */
package com.android.sdklibrary.network;

public interface ResponseListener {
	void onResponse(ListenerRegistry source, Object result);
}
