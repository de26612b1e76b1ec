package com.huawei.agconnect.apms;

import java.util.List;

/**
 * Outcome of one network check, the source of a NetworkRecord.
 */
public class NetworkResult {
    public boolean success;
    public String url;
    public List<NetworkStep> steps;
    public String message;
    public NetworkInfo network;
    public long duration;
    public String traceId;
}
