// Stand-in for the video engine SDK's DataLoaderListener: the app's hooks into the engine's data
// loader (library loading, headers, model urls, progress and log callbacks).
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.DataLoaderCDNLog;
import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public interface DataLoaderListener {
    boolean loadLibrary(String name);

    String getCheckSumInfo(String str);

    HashMap<String, String> getCustomHttpHeaders(String str);

    String apiStringForFetchVideoModel(Map<String, String> map, String str, Resolution resolution);

    void dataLoaderError(String videoId, int errorType, Error error);

    void onNotify(int what, long code, long parameter, String info);

    void onLoadProgress(DataLoaderHelper.DataLoaderTaskLoadProgress loadProgress);

    void onTaskProgress(DataLoaderHelper.DataLoaderTaskProgressInfo progress);

    void onNotifyCDNLog(DataLoaderCDNLog log);

    void onNotifyCDNLog(JSONObject log);

    String authStringForFetchVideoModel(String str, Resolution resolution);

    void onLogInfo(int what, String logType, JSONObject log);

    void onLogInfoToMonitor(int what, String logType, JSONObject log);
}
