package com.garledex.huamao.log;

import com.garledex.huamao.data.network.api.model.Province;
import com.garledex.huamao.sdk.BaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province → city → county data for the address pickers, read once from the app's asset
 * address.json (a JSON array of {areaId, areaName, cities:[{areaId, areaName, counties:[...]}]}).
 */
public class AddressDataProvider {

    private static final String ASSET = "address.json";

    private static List<Province> provinces;

    /**
     * The parsed list, shared between calls; empty when the asset cannot be read.
     */
    public static synchronized List<Province> getProvinces() {
        if (provinces == null) {
            provinces = load();
        }
        return provinces;
    }

    private static List<Province> load() {
        Reader reader = null;
        try {
            InputStream in = BaseApp.getInstance().getAssets().open(ASSET);
            reader = new InputStreamReader(in, "UTF-8");
            List<Province> list = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            return list != null ? list : new ArrayList<Province>();
        } catch (Exception e) {
            Logger.d("AddressDataProvider: %s", e.getMessage());
            return new ArrayList<Province>();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
