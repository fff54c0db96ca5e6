// Stand-in for TTNet's TTNetInit. There is no Cronet kernel here: requests go through OkHttp. It
// keeps the host table of this machine: a host mapped to a base ("http://127.0.0.1:8080") is sent
// there instead, the way the backend stand-in is reached on loopback.
package com.bytedance.ttnet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TTNetInit {
    private static final Map<String, String> hosts = new ConcurrentHashMap<>();
    /** Named host sources: a host a source names when a request is sent goes to the source's base. */
    private static final Map<String, Map.Entry<java.util.function.Supplier<java.util.Collection<String>>, String>> hostSources = new ConcurrentHashMap<>();
    private static volatile boolean cronetKernel;
    private static volatile app.framework.ttnet.TTNetDependAdapter depend;

    private TTNetInit() {
    }

    /** The app's answers to what the network stack asks (hosts, context, store). */
    public static void setTTNetDepend(app.framework.ttnet.TTNetDependAdapter adapter) {
        depend = adapter;
    }

    public static app.framework.ttnet.TTNetDependAdapter getTTNetDepend() {
        return depend;
    }

    /**
     * Hands the app's process hooks to the network params (common params, call monitoring) and
     * lets the api hook run its own init. No Cronet kernel is loaded here.
     */
    public static void tryInitTTNet(android.content.Context context, android.app.Application application,
                                    com.bytedance.frameworks.baselib.network.http.NetworkParams.ApiProcessHook<?> apiProcessHook,
                                    com.bytedance.frameworks.baselib.network.http.NetworkParams.MonitorProcessHook<?> monitorProcessHook,
                                    Object commonParamsHook, boolean needSetCookieHandler) {
        com.bytedance.frameworks.baselib.network.http.NetworkParams.setApiProcessHook(apiProcessHook);
        com.bytedance.frameworks.baselib.network.http.NetworkParams.setMonitorProcessHook(monitorProcessHook);
        if (needSetCookieHandler && java.net.CookieHandler.getDefault() == null) {
            java.net.CookieHandler.setDefault(new java.net.CookieManager());
        }
        apiProcessHook.onTryInit();
    }

    public static void forceInitCronetKernel() {
        cronetKernel = true;
    }

    public static boolean isCronetKernel() {
        return cronetKernel;
    }

    public static void mapHost(String host, String base) {
        if (base == null) {
            hosts.remove(host);
        } else {
            hosts.put(host, base.endsWith("/") ? base.substring(0, base.length() - 1) : base);
        }
    }

    /**
     * Maps the hosts that source names whenever a request is sent (hosts an app sets later too) to
     * base; a source of the same name is replaced.
     */
    public static void mapHostSource(String name, java.util.function.Supplier<java.util.Collection<String>> source, String base) {
        hostSources.put(name, new java.util.AbstractMap.SimpleImmutableEntry<>(source, base));
    }

    /**
     * The url with its scheme, host and port replaced by the mapped base, if its host is mapped.
     */
    public static String resolveUrl(String url) {
        int scheme = url.indexOf("://");
        if (scheme < 0 || hosts.isEmpty() && hostSources.isEmpty()) {
            return url;
        }
        int end = scheme + 3;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        String authority = url.substring(scheme + 3, end);
        int colon = authority.lastIndexOf(':');
        String host = colon > 0 ? authority.substring(0, colon) : authority;
        String base = hosts.get(host);
        for (Map.Entry<java.util.function.Supplier<java.util.Collection<String>>, String> source : hostSources.values()) {
            if (base == null && source.getKey().get().contains(host)) {
                base = source.getValue();
            }
        }
        return base == null ? url : base + url.substring(end);
    }

    /** The app's identity as handed to the Cronet provider, or null before the app hands it. */
    public static network.appinfo.BaseAppInfo getCronetProvider() {
        return org.chromium.CronetAppProviderManager.inst().getAdapter();
    }
}
