/*
 * Converts between objects and JSON using a fresh Gson for each call. Failures are reported
 * through ErrorReporter and yield "" from toJson and null from the readers; listToJson instead
 * logs a warning and returns null.
 */
package com.garledex.huamao.sdk.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.garledex.huamao.sdk.exception.SdkException;
import com.belvara.android.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * json转换
 */
public class JsonUtils {

    public static String toJson(Object object) {
        String jsonStr = "";
        try {
            Gson gs = new Gson();
            jsonStr = gs.toJson(object);
        } catch (Exception e) {
            ErrorReporter.report(new SdkException("json2String:", e));
        }
        return jsonStr;
    }

    public static <T> T fromJson(String jsonString, Class<T> tClass) {
        T t = null;
        Gson gs = new Gson();
        try {
            t = gs.fromJson(jsonString, tClass);
        } catch (Exception e) {
            ErrorReporter.report(new SdkException("json2Object:", e));
        }
        return t;
    }

    public static <T> List<T> fromJsonArray(String jsonString, Class<T[]> tClass) {
        List<T> list = null;
        Gson gs = new Gson();
        try {
            // Arrays.asList returns a fixed-size list backed by the parsed array, so callers can
            // set elements, but add or remove throws UnsupportedOperationException.
            list = Arrays.asList(gs.fromJson(jsonString, tClass));
        } catch (Exception e) {
            ErrorReporter.report(new SdkException("json2List:", e));
        }
        return list;
    }

    public static <T> ArrayList<T> fromJsonList(String jsonString, Class<T> tClass) {
        ArrayList<T> list = null;
        try {
            Gson gson = new Gson();
            // The text is first read as a list of raw JsonElements, and each element is then
            // converted with tClass, so the element class is known when converting.
            ArrayList<JsonElement> jsonObjects = gson.fromJson(jsonString, new TypeToken<ArrayList<JsonElement>>() {
            }.getType());
            list = new ArrayList<T>();
            for (JsonElement jsonObject : jsonObjects) {
                list.add(new Gson().fromJson(jsonObject, tClass));
            }
        } catch (Exception e) {
            ErrorReporter.report(new SdkException("json2ArrayList:", e));
            // A single element that fails to convert discards the whole list.
            list = null;
        }

        return list;
    }

    public static <T> String listToJson(List<T> datas) {
        String jsonString = null;
        try {
            // Because of erasure, the token's element type is the type variable T, not the class
            // of the elements.
            Type type = new TypeToken<List<T>>() {
            }.getType();
            Gson gson = new Gson();
            jsonString = gson.toJson(datas, type);
        } catch (Exception e) {
            Logger.warn("Tf8-TfJsonUtil", e);
        }

        return jsonString;
    }
}
