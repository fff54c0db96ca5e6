/*
 * Entry point the host app uses to start and steer the toolkit. Construction binds the shared
 * SceneContext and registers a reporter. active() then registers a foreground/background observer,
 * starts parsing assets/settings.json on a worker thread into ToolKitEnv, activates service hooks
 * through ServiceActive, and reports the elapsed time. The policy, basic and teenager methods
 * forward to SceneContext, which persists the chosen scene. initMonitor configures the monitoring
 * SDK with endpoint lists, an app key and header parameters.
 */
package com.bytedance.privacy.toolkit.api;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.bytedance.crash.Npth;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.privacy.toolkit.ToolKitEnv;
import com.bytedance.privacy.toolkit.reporter.ReportManager;
import com.bytedance.privacy.toolkit.reporter.SlardarReporter;
import com.bytedance.privacy.toolkit.scene.AppLifecycleObserver;
import com.bytedance.privacy.toolkit.scene.SceneContext;
import com.bytedance.privacy.toolkit.service.core.ServiceActive;
import com.bytedance.privacy.toolkit.strategy.SettingsModel;
import com.bytedance.privacy.toolkit.utils.GsonUtil;
import com.bytedance.privacy.toolkit.utils.LogPrint;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import monitor.log.report.PThreadLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PrivacyControl implements IPrivacyControl {

    public static PrivacyControl mInstance;
    public SceneContext mSceneContext;
    /**
     * Static so that getContext and the worker thread in initSetting can reach it; each
     * constructor call overwrites it.
     */
    private static Context mContext;

    public PrivacyControl(Context context) {
        mContext = context;
        mSceneContext = SceneContext.getInstance(mContext);

        initReporter();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public synchronized static PrivacyControl getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new PrivacyControl(context);
        }
        return mInstance;
    }

    private void initReporter() {
        ReportManager.INSTANCE.addReporter(new SlardarReporter());
    }

    /**
     * 读取assets中的settings.json并解析为SettingsModel，失败时返回null
     */
    private SettingsModel parseSettings(Context context) {
        SettingsModel model = null;

        try (InputStream input = context.getAssets()
                .open("settings.json")) {
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8
            // and parsed into SettingsModel.
            int size = input.available();

            byte[] buffer = new byte[size];
            input.read(buffer);
            String text = new String(buffer, StandardCharsets.UTF_8);
            model = GsonUtil.parse(text, SettingsModel.class);

            LogPrint.d("model: " + model);
        } catch (IOException e) {
            PThreadLogger.reportException(e, "parse_strategy_exception");
            e.printStackTrace();
        }
        return model;
    }

    public synchronized boolean active() {
        long start = System.currentTimeMillis();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(
                new AppLifecycleObserver(mContext.getApplicationContext()));

        // initSetting returns at once, so ServiceActive.active() can run before ToolKitEnv holds
        // settings, and getApiStrategy yields an empty map until the parse finishes.
        initSetting();

        boolean ret = ServiceActive.active();

        // 上报初始化耗时
        long cost = System.currentTimeMillis() - start;
        ReportManager.INSTANCE.reportInit(cost);
        return ret;
    }

    /**
     * Each of the three scene setters persists its own value, so the last call wins:
     * useBasicMode(true) followed by useTeenagerMode(false) leaves scene 1.
     */
    @Override
    public synchronized void agreePrivacyPolicy(boolean isAgree) {
        if(mSceneContext != null) {
            mSceneContext.setAgreePolicy(isAgree);
        }
    }

    @Override
    public synchronized void useBasicMode(boolean isBasicMode) {
        if(mSceneContext != null) {
            mSceneContext.setBasicMode(isBasicMode);
        }
    }

    @Override
    public synchronized void useTeenagerMode(boolean isTeenagerMode) {
        if(mSceneContext != null) {
            mSceneContext.setTeenagerMode(isTeenagerMode);
        }
    }

    public synchronized void initMonitor(JSONObject headerInfo) {
        List<String> configUrlList = new ArrayList<>();
        List<String> apiAllUrlList = new ArrayList<>();

        configUrlList.add("https://monitor.example/monitor/appmonitor/v3/settings");
        apiAllUrlList.add("https://monitor.example/monitor/collect/");

        // The same key is passed to both URL setters, the monitor init call and the crash SDK
        // registration, so all of them share one identifier.
        String mobileKey = "<MONITOR_APP_ID>";
        SDKMonitorUtils.d(mobileKey, configUrlList);
        SDKMonitorUtils.e(mobileKey, apiAllUrlList);

        // The version is written into the caller's headerInfo before it goes to the monitor, and a
        // null header skips this step.
        if(headerInfo != null) {
            try {
                headerInfo.put("privacy_sdk_version", "0.0.5");
            } catch (Exception e) {
                LogPrint.printStackTrace(e);
            }
        }

        SDKMonitorUtils.c(mContext.getApplicationContext(), mobileKey, headerInfo, new SDKMonitor.IGetExtendParams() {
            @Override
            public Map<String, String> getCommonParams() {
                // A null headerInfo yields null params; otherwise optString returns an empty
                // string for a missing host_aid or update_version_code.
                if(headerInfo != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("host_aid", headerInfo.optString("host_aid"));
                    params.put("privacy_sdk_version", "0.0.5");
                    params.put("update_version_code", headerInfo.optString("update_version_code"));
                    return params;
                } else {
                    return null;
                }
            }

            @Override
            public String getSessionId() {
                return null;
            }
        });

        Npth.registerSdk(mobileKey, "0.0.5");
    }

    /**
     * Each call starts a new thread and overwrites ToolKitEnv settings when parsing ends; callers
     * get no signal of completion.
     */
    public void initSetting() {
        new PthreadThread(new Runnable() {
            @Override
            public void run() {
                // 在子线程中解析策略配置
                ToolKitEnv.get().init(parseSettings(mContext));
            }
        }).start();
    }

    public synchronized void setOnlineStrategy(boolean setting) {
        // Only stores the flag in the ToolKitEnv singleton.
        ToolKitEnv.get().setOnlineStrategy(setting);
    }
}
