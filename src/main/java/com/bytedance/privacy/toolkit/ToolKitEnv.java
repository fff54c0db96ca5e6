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
     * Lazily created on first call and never replaced afterwards.
     */
    public static ToolKitEnv get() {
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
        List<Strategy> list = settings.getStrategyList();
        Map<Integer, Strategy> map = new HashMap<>();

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
