// Stand-in for the Getui push SDK (not served by any registry): only the members this app calls.
package com.igexin.sdk.message;

import java.io.Serializable;

/** A Getui pass-through message; the setter (real name) lets one be built for delivery. */
public class GTTransmitMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
