// Stand-in for TTNet's NetworkParams: the common query parameters added to calls that ask for
// them, and the API monitor hook (samples and errors go to the registered monitor, if any). The
// app's process hooks, handed over at init, add their common params and receive each call's timings.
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

    /** The app's hook for the common params of its calls. */
    public interface ApiProcessHook<T extends BaseHttpRequestInfo> {
        void putCommonParams(Map<String, String> params, boolean isApi);

        String addCommonParams(String url, boolean isApi);

        String addRequestVertifyParams(String url, boolean isAddCommonParam, Object... extra);

        Map<String, String> getCommonParamsByLevel(int level);

        void onTryInit();
    }

    /** The app's hook that receives each finished call with its timings. */
    public interface MonitorProcessHook<T extends BaseHttpRequestInfo> {
        void monitorApiOk(long sendTime, long receiveTime, String apiName, String cdnHost, T info);

        void monitorApiError(long sendTime, long receiveTime, String apiName, String cdnHost, T info, Throwable ex);
    }

    private static volatile CommonParamsProvider commonParamsProvider;
    private static volatile ApiProcessHook<BaseHttpRequestInfo> apiProcessHook;
    private static volatile MonitorProcessHook<BaseHttpRequestInfo> monitorProcessHook;
    private static volatile boolean dynamicTimeOutEnable = true;
    private static volatile ApiMonitor apiMonitor;

    private NetworkParams() {
    }

    public static void setCommonParamsProvider(CommonParamsProvider provider) {
        commonParamsProvider = provider;
    }

    public static void setApiMonitor(ApiMonitor monitor) {
        apiMonitor = monitor;
    }

    @SuppressWarnings("unchecked")
    public static void setApiProcessHook(ApiProcessHook<? extends BaseHttpRequestInfo> hook) {
        apiProcessHook = (ApiProcessHook<BaseHttpRequestInfo>) hook;
    }

    @SuppressWarnings("unchecked")
    public static void setMonitorProcessHook(MonitorProcessHook<? extends BaseHttpRequestInfo> hook) {
        monitorProcessHook = (MonitorProcessHook<BaseHttpRequestInfo>) hook;
    }

    public static void setDynamicTimeOutEnable(boolean enable) {
        dynamicTimeOutEnable = enable;
    }

    public static boolean isDynamicTimeOutEnable() {
        return dynamicTimeOutEnable;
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
        ApiProcessHook<BaseHttpRequestInfo> hook = apiProcessHook;
        if (hook != null) {
            hook.putCommonParams(query, true);
        }
    }

    /** The url with the app's common params, as its api hook adds them; the url itself without one. */
    public static String addCommonParams(String url, boolean isApi) {
        ApiProcessHook<BaseHttpRequestInfo> hook = apiProcessHook;
        return hook == null ? url : hook.addCommonParams(url, isApi);
    }

    public static int getConnectTimeout() {
        return 15000;
    }

    public static int getIoTimeout() {
        return 15000;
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
        MonitorProcessHook<BaseHttpRequestInfo> hook = monitorProcessHook;
        if (hook != null) {
            hook.monitorApiOk(start, start + duration, url, null, info);
        }
    }

    public static void monitorApiError(long duration, long start, String url, String logId, BaseHttpRequestInfo info, Throwable error) {
        ApiMonitor monitor = apiMonitor;
        if (monitor != null) {
            monitor.onError(duration, start, url, logId, info, error);
        }
        MonitorProcessHook<BaseHttpRequestInfo> hook = monitorProcessHook;
        if (hook != null) {
            hook.monitorApiError(start, start + duration, url, null, info, error);
        }
    }
}
