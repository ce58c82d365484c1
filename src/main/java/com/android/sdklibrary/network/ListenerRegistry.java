/*
 * Keeps a synchronized, duplicate-free list of response listeners and delivers results only to
 * listeners still registered.
 */
package com.android.sdklibrary.network;

import java.util.Vector;

public class ListenerRegistry {
    private boolean active = false;

    private Vector<ResponseListener> listeners = new Vector<ResponseListener>();

    public synchronized void addListener(ResponseListener listener) {
        if (listener == null) {
            throw new NullPointerException();
        }

        // Only if the listeners are not already on the Vector.
        if (!listeners.contains(listener)) {
            listeners.addElement(listener);
        }
    }

    public synchronized void removeListener(ResponseListener listener) {
        listeners.removeElement(listener);
    }

    /**
     * Returns silently for an unregistered listener, which is how removeListener stops replies to
     * a caller; the registry passes itself as source.
     */
    public void notifyListener(ResponseListener listener, Object result) {
        if (listeners.contains(listener))
            listener.onResponse(this, result);
    }
}
