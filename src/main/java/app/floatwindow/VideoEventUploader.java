package app.floatwindow;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;
import com.ss.android.common.applog.AppLog;
import com.ss.ttvideoengine.log.IVideoEventUploader;

import org.json.JSONObject;

public final class VideoEventUploader implements IVideoEventUploader {
    public static final VideoEventUploader INSTANCE = new VideoEventUploader();

    @Override
    public final void onUplaod(String logType, JSONObject json) {
        // Unless a patch handles the call, each video-engine event goes to AppLog.recordMiscLog with its log
        // type and JSON unchanged.
        if (!PatchProxy.proxy(new Object[]{logType, json}, null, null, true, 14397).isSupported) {
            AppConfigDelegate.INSTANCE.getContext();
            AppLog.recordMiscLog(logType, json);
        }
    }
}
