package com.huawei.agconnect.apms;

import com.huawei.agconnect.apms.util.Session;

import java.util.List;

/**
 * One HTTP request as measured, the source of a NativeHttpRecord. sessionExtra is added to the
 * current session when the record is built, so it must be non-null.
 */
public class HttpTransaction {
    public long timestamp;
    public String host;
    public String protocol;
    public long requestBytes;
    public int responseCode;
    public long totalBytes;
    public long durationMicros;
    public String contentType;
    public long timestamp2;
    public String networkType;
    public Session sessionExtra;
    public String carrier;
    public int status;
    public String userAgent;
    public List<HttpHeader> headers;
    public int errorCode;
    public int retryCount;
    public List<HttpStep> traces;
    public int redirectCount;
    public int attempts;
    public int sendCount;
    public int connectTime;
    public int dnsTime;
    public int sslTime;
    public int receiveTime;
    public int sendTime;
    public int waitTime;
    public int cacheFlag;
    public String traceName;
    public int networkTypeCode;
    public String mediaType;
    public String extraInfo;

    public String getNetworkType() {
        return networkType;
    }
}
