// Stand-in for the video engine SDK's IVideoEventUploader: receives the engine's play events.
package com.ss.ttvideoengine.log;

import org.json.JSONObject;

public interface IVideoEventUploader {
    void onUplaod(String logType, JSONObject json);
}
