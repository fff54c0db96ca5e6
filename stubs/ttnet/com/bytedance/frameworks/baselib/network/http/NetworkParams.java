// Stand-in for TTNet's NetworkParams: the common query parameters added to calls that ask for
// them, and the API monitor hook (samples and errors go to the registered monitor, if any).
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public final class NetworkParams {
    public interface CommonParamsProvider {
        Map<String, String> getCommonParams();
    }

    public interface ApiMonitor {
        void onSample(long duration, long start, String url, String logId, BaseHttpRequestInfo info);

        void onError(long duration, long start, String url, String logId, BaseHttpRequestInfo info, Throwable error);
    }

    private static volatile CommonParamsProvider commonParamsProvider;
    private static volatile ApiMonitor apiMonitor;

    private NetworkParams() {
    }

    public static void setCommonParamsProvider(CommonParamsProvider provider) {
        commonParamsProvider = provider;
    }

    public static void setApiMonitor(ApiMonitor monitor) {
        apiMonitor = monitor;
    }

    public static void putCommonParams(Map<String, String> params, boolean addAll) {
        putCommonParams(params);
    }

    public static void putCommonParams(Map<String, String> query) {
        CommonParamsProvider provider = commonParamsProvider;
        Map<String, String> params = provider == null ? null : provider.getCommonParams();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!query.containsKey(entry.getKey())) {
                    query.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    /**
     * No request signing here: the url is returned as it is.
     */
    public static String tryAddRequestVertifyParams(String method, Object body, String url) {
        return url;
    }

    public static void monitorApiSample(long duration, long start, String url, String logId, BaseHttpRequestInfo info) {
        ApiMonitor monitor = apiMonitor;
        if (monitor != null) {
            monitor.onSample(duration, start, url, logId, info);
        }
    }

    public static void monitorApiError(long duration, long start, String url, String logId, BaseHttpRequestInfo info, Throwable error) {
        ApiMonitor monitor = apiMonitor;
        if (monitor != null) {
            monitor.onError(duration, start, url, logId, info, error);
        }
    }
}
