package app.framework.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * What the network stack asks of the app: its hosts and domains, its context and id, a small
 * key-value store, and where its events and logs go.
 */
public interface TTNetDependAdapter {
    String getHostSuffix();

    String getShareCookieMainDomain();

    Map<String, String> getTTNetServiceDomainMap();

    boolean isCronetPluginInstalled();

    String getCdnHostSuffix();

    void onShareCookieConfigUpdated(String shareCookieDomain);

    void monitorLogSend(String serviceName, JSONObject metaInfo);

    boolean isPrivateApiAccessEnabled();

    void onAppConfigUpdated(Context context, JSONObject extJson);

    ArrayList<String> getCookieFlushPathList();

    int getAppId();

    void onColdStartFinish();

    void mobOnEvent(Context context, String tag, String label, JSONObject extJson);

    Context getContext();

    String[] getConfigServers();

    int getProviderInt(Context context, String key, int defaultValue);

    String getProviderString(Context context, String key, String defaultValue);

    void saveMapToProvider(Context context, Map<String, ?> map);
}
