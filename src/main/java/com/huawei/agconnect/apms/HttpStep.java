/*
 * Mutable holder with public fields and no behaviour; every field keeps its Java default, null,
 * zero or false, until it is set.
 */
package com.huawei.agconnect.apms;

public class HttpStep {
    public String name;
    public int size;
    public int type;
    public int count;
    public int limit;
    public boolean secure;
    public String key;
    public String value;
    public String domain;
    public boolean enabled;
    public String extra;
}
