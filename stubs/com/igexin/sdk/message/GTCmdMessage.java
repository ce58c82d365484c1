// Stand-in for the Getui push SDK (not served by any registry): only the members this app calls.
package com.igexin.sdk.message;

import java.io.Serializable;

/** The result of a Getui command (the app reads nothing from it). */
public class GTCmdMessage implements Serializable {

    private static final long serialVersionUID = 1L;
}
