package com.garledex.huamao.log;

/**
 * Whether a signed-in user's session is running: started when the home or mine screen is shown
 * with a user, stopped when the mine screen finds no user.
 */
public class UserSessionManager {

    private static final UserSessionManager INSTANCE = new UserSessionManager();

    public volatile boolean running;

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    private UserSessionManager() {
    }

    public void start() {
        running = true;
    }

    public void startSession() {
        start();
    }

    public void stop() {
        running = false;
    }
}
