// Stand-in for the uploader SDK's event sink: upload events are handed to it.
package com.ss.bduploader.logupload;

import org.json.JSONObject;

public interface VideoEventEngineUploader {
    void onEventV3(String monitorName, JSONObject extraValue);
}
