/*
 * The static entry points share one BaseLogger without its own level and one mutable Settings
 * object. So every message from info, warn and error is filtered by the global logLevel and tagged
 * with the given tag or the global one. TagLogger instances from forTag read the same Settings
 * each time they log, so changing a setting affects loggers already made.
 */
package com.belvara.android.logger;

import android.util.Log;

/**
 * Static logging front with global settings. Levels are android.util.Log priorities.
 */
public final class Logger {

    private static final Settings SETTINGS = new Settings();
    private static final BaseLogger LOGGER = new BaseLogger();

    private Logger() {
    }

    public static Settings settings() {
        return SETTINGS;
    }

    public static TagLogger forTag(String tag) {
        // NO_LEVEL makes this logger follow the global logLevel, even when that changes later.
        return new TagLogger(tag, BaseLogger.NO_LEVEL);
    }

    public static TagLogger forTag(String tag, int level) {
        return new TagLogger(tag, level);
    }

    public static void info(String tag, Object... msgs) {
        LOGGER.log(Log.INFO, tag, msgs);
    }

    public static void warn(String tag, Object... msgs) {
        LOGGER.log(Log.WARN, tag, msgs);
    }

    public static void error(String tag, Object... msgs) {
        LOGGER.log(Log.ERROR, tag, msgs);
    }

    /**
     * Global settings, chainable under two sets of names: methodCount is stackCount and
     * setLogLevel is logLevel.
     */
    public static final class Settings {
        String tag = "Logger";
        /**
         * VERBOSE is the lowest Log priority, so by default every message is printed.
         */
        int logLevel = Log.VERBOSE;
        int fileLevel = Log.VERBOSE;
        /**
         * Zero means no caller frames are appended to messages.
         */
        int stackCount = 0;
        int threadStackCount = 0;

        Settings() {
        }

        public Settings tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Settings logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Settings stackCount(int stackCount) {
            this.stackCount = stackCount;
            return this;
        }

        public Settings threadStackCount(int threadStackCount) {
            this.threadStackCount = threadStackCount;
            return this;
        }

        public Settings setMethodCount(int methodCount) {
            return stackCount(methodCount);
        }

        public Settings setLogLevel(int logLevel) {
            return logLevel(logLevel);
        }

        public Settings setFileLevel(int fileLevel) {
            this.fileLevel = fileLevel;
            return this;
        }
    }
}
