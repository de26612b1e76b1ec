package com.huawei.agconnect.apms;

import org.json.JSONObject;

/**
 * Values for a JSONArray slot. Unlike the records' "null" fallback, a missing value here becomes
 * JSON null.
 */
public class JsonValues {

    public static Object fromString(String value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static Object toJsonString(String value) {
        return fromString(value);
    }

    public static Object fromBoolean(Boolean value) {
        return value == null ? JSONObject.NULL : value;
    }

    public static Object toJsonBoolean(boolean value) {
        return fromBoolean(value);
    }

    /**
     * NaN and the infinities have no JSON form, so they are written as JSON null.
     */
    public static Object toJsonNumber(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return JSONObject.NULL;
        }
        return value;
    }
}
