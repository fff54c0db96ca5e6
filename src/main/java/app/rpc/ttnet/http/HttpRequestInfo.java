package app.rpc.ttnet.http;

import com.bytedance.frameworks.baselib.network.http.BaseHttpRequestInfo;

/**
 * The timings and log line of one HTTP call, attached to its raw response.
 */
public class HttpRequestInfo extends BaseHttpRequestInfo {
}
