// Stand-in for the app common context SDK's AppCommonContext, which no registry serves: what an
// app tells the SDKs about itself (ids, channel, versions, A/B test values). The app implements it.
package com.bytedance.services.app.common.context.api;

import android.content.Context;

public interface AppCommonContext {
    String getChannel();

    int getAid();

    int getUpdateVersionCode();

    int getManifestVersionCode();

    String getDeviceId();

    String getManifestVersion();

    Context getContext();

    long getAbFlag();

    String getAbClient();

    String getAbGroup();

    String getAbFeature();

    String getAbVersion();

    String getTweakedChannel();

    String getSdkAppId();

    String getVersion();

    int getVersionCode();

    String getAppName();

    String getFeedbackAppKey();

    String getStringAppName();
}
