// Stand-in for TTNet's ICronetDepend: what the Cronet kernel asks the app for (identity, logging).
package com.bytedance.frameworks.baselib.network.http.cronet;

public interface ICronetDepend {
    String getAppId();

    String getVersionName();

    void loggerD(String tag, String info);

    void sendAppMonitorEvent(String logContent, String logType);
}
