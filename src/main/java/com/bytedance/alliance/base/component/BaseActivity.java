/*
 * Handles a launch from another app that arrives as intent extras on this activity. It checks a
 * fixed md5 token, copies the extras into a PartnerConfig and a LaunchInfo with a small JSON
 * extra, and passes them to the wakeup service's handleLaunch. The activity finishes itself on
 * every path. It shares BaseProvider's static firstProcess flag, so whichever entry point reads it
 * first in the process gets the true value.
 */
package com.bytedance.alliance.base.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.common.utility.DigestUtils;

import app.push.model.PartnerConfig;
import app.push.model.LaunchInfo;
import app.alliance2.AllianceLog;
import alliance.service.ProcessEventHandler;
import app.core.AppServiceLocator;

import org.json.JSONObject;

public class BaseActivity extends Activity {

    /**
     * Wall-clock milliseconds taken at the start of onCreate, after the service locator is
     * initialised. It stays -1 only if read before onCreate runs, and is reported as
     * extra_on_create_timestamp.
     */
    public long createTimestamp = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).init(this);
        createTimestamp = System.currentTimeMillis();
        // getAndSet(false) consumes the flag: only the first reader in the process can see true,
        // and later activities and provider events all get false. The read happens before the
        // bundle checks, so even a rejected launch uses up a true value.
        boolean firstProcess = BaseProvider.firstProcess.getAndSet(false);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle data = intent != null ? intent.getExtras() : null;
        // A launch with no intent or no extras is logged and closed without reaching the wakeup
        // service.
        if (data == null) {
            AllianceLog.logError("BDAlliance", "activity onCreate bundle is null");
            finish();
            return;
        }
        String md5 = data.getString("md5");
        // Accepts only extras whose md5 equals the MD5 hex of the fixed SDK package string. A
        // missing or different value takes the else branch, which logs and finishes.
        if (md5 != null && md5.equals(DigestUtils.md5Hex("com.bytedance.push.alliance"))) {
            PartnerConfig partnerConfig = new PartnerConfig();
            partnerConfig.deviceId = data.getString("wakeup_device_id");
            partnerConfig.aid = data.getString("wakeup_aid");
            partnerConfig.sessionId = data.getString("session_id");
            partnerConfig.sdkVersionCode = data.getString("alliance_sdk_version_code");
            partnerConfig.sdkVersionName = data.getString("alliance_sdk_version_name");
            partnerConfig.useComposeData = data.getString("use_compose_data");
            partnerConfig.composeDataSign = data.getString("compose_data_sign");
            partnerConfig.composeData = data.getString("compose_data");
            partnerConfig.sourceAppPackage = data.getString("source_app_package");
            partnerConfig.sourceAppName = data.getString("source_app_name");
            // True unless the isolation extra is exactly "1", so a missing extra counts as
            // allowed.
            boolean isAllowed = !TextUtils.equals(data.getString("isolation"), "1");
            LaunchInfo launchInfo = new LaunchInfo();
            launchInfo.sourcePackage = data.getString("source_app_package");
            launchInfo.sourceName = data.getString("source_app_name");
            launchInfo.type = "start_activity";
            launchInfo.sessionId = partnerConfig.sessionId;
            // Records the concrete subclass name, since this base class is meant to be extended.
            launchInfo.activityName = getClass().getName();
            JSONObject extra = new JSONObject();
            // A JSON failure is swallowed, so handleLaunch still runs with whatever keys were
            // added before it.
            try {
                extra.put("extra_on_create_timestamp", createTimestamp);
                extra.put("initiative_alliance_sdk_version_name", partnerConfig.sdkVersionName);
                extra.put("initiative_alliance_sdk_version_code", partnerConfig.sdkVersionCode);
            } catch (Throwable ignore) {
            }
            ((ProcessEventHandler) ((AppServiceLocator) AppServiceLocator.Holder.INSTANCE).getWakeupService()).handleLaunch(this, partnerConfig, launchInfo, firstProcess, extra, isAllowed);
            // Finishing right after the hand-off closes the activity as soon as the launch is
            // handled.
            finish();
        } else {
            AllianceLog.logError("BDAlliance", "activity onCreate md5 check not pass");
            finish();
        }
    }
}
