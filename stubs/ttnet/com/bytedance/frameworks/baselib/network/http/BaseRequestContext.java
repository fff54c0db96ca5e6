// Stand-in for TTNet's BaseRequestContext: the timeouts of one call in milliseconds, 0 for the
// client's own.
package com.bytedance.frameworks.baselib.network.http;

public class BaseRequestContext {
    public long timeout_connect;
    public long timeout_read;
    public long timeout_write;
}
