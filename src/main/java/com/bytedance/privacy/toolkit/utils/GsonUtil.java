/*
 * Wraps one shared Gson instance for parsing JSON into objects or lists and for serializing
 * objects back. Failures are logged and swallowed: the parse methods then return null and
 * toJsonStr returns an empty string, the same results as for null input.
 */
package com.bytedance.privacy.toolkit.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Json转换工具类
 */
public class GsonUtil {

    /**
     * 首先初始化解析对象
     */
    private static Gson GSON;

    public static <T> T parse(String json, Class<T> tClass) {
        T t = null;
        if (json == null) {
            return t;
        }
        try {
            t = GSON.fromJson(json, tClass);
        } catch (Exception e) {
            LogPrint.e("" + e);
        }
        return t;
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        List<T> list = null;
        if (json == null) {
            return list;
        }
        try {
            // TypeToken.getParameterized builds List<cls> at runtime, so elements are parsed as
            // cls instead of Gson's default maps.
            list = GSON.fromJson(json,
                    TypeToken.getParameterized(List.class, cls).getType());
        } catch (Exception e) {
            LogPrint.e("json转对象数组异常" + e);
        }
        return list;
    }

    public static String toJsonStr(Object obj) {
        String result = "";
        if (obj == null) {
            return result;
        }
        try {
            result = GSON.toJson(obj);
        } catch (Exception e) {
            LogPrint.e("" + e);
        }
        return result;
    }

    static {
        // The static initializer runs before any static method is used, so GSON is set before the
        // first parse call.
        if (GSON == null) {
            GSON = new GsonBuilder().create();
        }
    }

    private GsonUtil() {
    }

}
