// Stand-in for the video engine SDK's VideoEventManager: keeps the logger version and the uploader
// the app hands in for the engine's play events.
package com.ss.ttvideoengine.log;

public class VideoEventManager {
    public static final VideoEventManager instance = new VideoEventManager();

    private volatile int loggerVersion;
    private volatile IVideoEventUploader uploader;

    public void setLoggerVersion(int version) {
        loggerVersion = version;
    }

    public void setUploader(IVideoEventUploader eventUploader) {
        uploader = eventUploader;
    }
}
