/*
 * Plain mutable holder for one header entry; isPersisted() just exposes the public persisted flag.
 */
package com.huawei.agconnect.apms;

public class HttpHeader {
    public String name;
    public String value;
    public int code;
    public int flags;
    public boolean persisted;

    public boolean isPersisted() {
        return persisted;
    }
}
