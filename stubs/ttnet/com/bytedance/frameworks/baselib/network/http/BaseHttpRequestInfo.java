// Stand-in for TTNet's BaseHttpRequestInfo: the timings and log line of one call.
package com.bytedance.frameworks.baselib.network.http;

public class BaseHttpRequestInfo {
    public long requestStart;
    public long requestEnd;
    public long completeReadResponse;
    public String requestLog;
}
