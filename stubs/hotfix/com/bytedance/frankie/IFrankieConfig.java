// Stand-in for the hotfix SDK's config interface: what the app tells the SDK about itself and how
// it asks the patch server. No patch is ever requested or loaded here.
package com.bytedance.frankie;

import android.app.Application;

public interface IFrankieConfig {
    String executePatchRequest(int maxSize, String url, byte[] body, String contentType);

    String getAppId();

    Application getApplication();

    String getChannel();

    String getDeviceId();

    String getUpdateVersionCode();

    boolean isMainProcess();
}
