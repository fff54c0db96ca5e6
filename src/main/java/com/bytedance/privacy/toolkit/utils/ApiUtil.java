/*
 * Logs each hooked API call and, depending on mode and settings, records it through
 * InfoMon.setCallInfo. In online mode, settings must be non-null and enabled with interception on.
 * The first Strategy whose apiId matches is then used, and the call is recorded only if the
 * current scene is in that rule's list and alog is on. In debug mode every call with a nonzero id
 * is recorded. A summary line is built along the way and logged at the end.
 */
package com.bytedance.privacy.toolkit.utils;

import com.bytedance.privacy.toolkit.ToolKitEnv;
import com.bytedance.privacy.toolkit.scene.SceneContext;
import com.bytedance.privacy.toolkit.strategy.SettingsModel;
import com.bytedance.privacy.toolkit.strategy.Strategy;

import java.util.List;

public class ApiUtil {

    public static void controlApiByStrategy(String className, String methodName, Object[] args, int apiId) {

        LogPrint.i("api_called >> " + className + ":" + methodName + " " + apiId);
        // Id 0, such as an unlisted clipboard method, is logged above and then dropped before any
        // settings lookup.
        switch (apiId) {
            case 0:
                return;
            default:
                break;
        }

        String tag = "debug mode";
        if (ToolKitEnv.get().getOnlineStrategy()) {
            tag = "online mode";
        }
        StringBuilder stringBuilder = new StringBuilder(tag).append(">>").append(methodName)
                .append(" ").append(apiId).append(" strategy:{");

        SettingsModel settingsModel = ToolKitEnv.get().getSettings();
        // The scene is read once, so the value logged is the same one matched in the loop.
        int currentScene = SceneContext.getScene();
        LogPrint.d("currentScene:" + currentScene);
        if (ToolKitEnv.get().getOnlineStrategy()) {
            if (settingsModel != null) {
                if (settingsModel.isEnabled()) {
                    // This list must be non-null when interception is enabled, since the loop
                    // below iterates it directly.
                    List<Strategy> strategyList = settingsModel.getStrategyList();
                    if (settingsModel.isInterceptEnabled()) {
                        // only the first strategy matching the api id is applied
                        for (Strategy strategy : strategyList) {
                            if (apiId == strategy.getApiId()) {
                                List<Integer> sceneList = strategy.getInterceptScene();
                                if (sceneList.contains(currentScene)) {
                                    stringBuilder.append("");
                                    if (settingsModel.isAlogEnabled()) {
                                        stringBuilder.append(" ").append("");
                                        InfoMon.setCallInfo(className, methodName, "", "", apiId, currentScene);
                                    }
                                }
                                // The break runs on any apiId match even when the scene is not
                                // listed. For example, with rules {10036, scenes [1]} and {10036,
                                // scenes [2]} and current scene 2, the first rule stops the loop
                                // and nothing is recorded.
                                break;
                            }
                        }
                    }
                }
            } else {
                LogPrint.i("settings is null");
            }
        } else {
            // Debug mode skips every settings check and records every call that got past the id-0
            // return.
            stringBuilder.append(" ").append("");
            InfoMon.setCallInfo(className, methodName, "", "", apiId, currentScene);
        }

        LogPrint.i(stringBuilder.append("}").toString());
    }
}
