// Stand-in for the uploader SDK's global settings: the event sink and the config directory.
package com.ss.bduploader;

import com.ss.bduploader.logupload.VideoEventEngineUploader;

public final class BDUploadUtil {
    static volatile VideoEventEngineUploader eventUploader;
    static volatile String configDir;

    private BDUploadUtil() {
    }

    public static void setVideoEventUpload(VideoEventEngineUploader uploader) {
        eventUploader = uploader;
    }

    public static void setSDKConfigDir(String dir) {
        configDir = dir;
    }
}
