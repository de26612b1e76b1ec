/*
 * Static helpers that append an int or a long to the end of a JSONArray, changing the array that
 * is passed in.
 */
package com.huawei.agconnect.apms;

import org.json.JSONArray;

public class JsonArrayWriter {

    public static void putInt(int value, JSONArray jsonArray) {
        jsonArray.put(value);
    }

    public static void putLong(long value, JSONArray jsonArray) {
        jsonArray.put(value);
    }
}
