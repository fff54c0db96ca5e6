/*
 * Holds process-wide toolkit configuration. A lazily created singleton stores the parsed
 * SettingsModel and an online-strategy flag. Each time the strategies are requested, it rebuilds a
 * map from apiId to Strategy out of the stored settings.
 */
package com.bytedance.privacy.toolkit;

import com.bytedance.privacy.toolkit.strategy.SettingsModel;
import com.bytedance.privacy.toolkit.strategy.Strategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolKitEnv {

    private static ToolKitEnv INSTANCE;

    private SettingsModel settings;

    private boolean mOnlineStrategy;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized ToolKitEnv get() {
        if(INSTANCE == null) {
            INSTANCE = new ToolKitEnv();
        }
        return INSTANCE;
    }

    public void init(SettingsModel settings) {
        this.settings = settings;
    }

    public SettingsModel getSettings() {
        return settings;
    }

    /**
     * 获取API策略，按apiId索引
     */
    public Map<Integer, Strategy> getApiStrategy() {
        Map<Integer, Strategy> map = new HashMap<>();
        // Reading the field into a local keeps the null check and the list read on the same
        // reference even if init runs on another thread in between.
        SettingsModel current = settings;
        // Before init, or after init(null) as happens when settings parsing fails, callers get an
        // empty map rather than null.
        if(current == null) {
            return map;
        }
        List<Strategy> list = current.getStrategyList();

        // A later strategy with the same apiId replaces an earlier one, so two entries with id 7
        // leave only the second in the map.
        for(Strategy strategy : list) {
            map.put(strategy.getApiId(), strategy);
        }
        return map;
    }

    public void setOnlineStrategy(boolean flag) {
        mOnlineStrategy = flag;
    }

    public boolean getOnlineStrategy() {
        return mOnlineStrategy;
    }
}
