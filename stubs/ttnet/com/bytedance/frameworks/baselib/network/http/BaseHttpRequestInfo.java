// Stand-in for TTNet's BaseHttpRequestInfo: the timings and log line of one call.
package com.bytedance.frameworks.baselib.network.http;

public class BaseHttpRequestInfo {
    public long requestStart;
    public long requestEnd;
    public long completeReadResponse;
    public String requestLog;
    public long appLevelRequestStart;
    public long beforeAllInterceptors;
    public long responseBack;
    public int recycleCount;
    /** 0 for the socket-level client, whose socket timings below are filled. */
    public int httpClientType;
    public long dnsTime;
    public long connectTime;
    public long sslTime;
    public long sendTime;
    public long ttfbMs;
    public long receiveTime;
    public long totalTime;
    public boolean isSocketReused;
    public long sentByteCount;
    public long receivedByteCount;
    public String remoteIp;
    public Object reqContext;
    public Object extraInfo;
    public boolean downloadFile;
}
