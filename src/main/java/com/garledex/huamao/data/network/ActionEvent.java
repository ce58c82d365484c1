package com.garledex.huamao.data.network;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A jump the server or a push asks for (every skipEvent): the eventType picks the page in
 * EventRouter, arg and args carry its parameters.
 */
public class ActionEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    public String eventType;
    public String arg;
    public ArrayList<String> args;
    public String mobilePage;
    private boolean needLogin;

    public ActionEvent(String eventType, String arg, ArrayList<String> args, boolean needLogin, String mobilePage) {
        this.eventType = eventType;
        this.arg = arg;
        this.args = args;
        this.needLogin = needLogin;
        this.mobilePage = mobilePage;
    }

    public boolean isLoginRequired() {
        return needLogin;
    }
}
