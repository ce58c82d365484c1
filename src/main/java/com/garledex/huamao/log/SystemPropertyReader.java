package com.garledex.huamao.log;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the system build properties (/system/build.prop), e.g. to recognise MIUI ROMs.
 */
public class SystemPropertyReader {

    private static SystemPropertyReader instance;

    private final Properties properties = new Properties();

    private SystemPropertyReader() throws IOException {
        InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Throws IOException when build.prop cannot be read; a later call tries again.
     */
    public static synchronized SystemPropertyReader getInstance() throws IOException {
        if (instance == null) {
            instance = new SystemPropertyReader();
        }
        return instance;
    }

    public String getProperty(String key, String defaultValue) throws IOException {
        return properties.getProperty(key, defaultValue);
    }
}
