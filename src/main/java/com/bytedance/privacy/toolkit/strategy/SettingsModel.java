/*
 * Root object that Gson fills from the settings JSON: a list of scene definitions, a list of
 * per-API strategies, and sampling, logging and switch flags. ApiUtil.controlApiByStrategy reads
 * it and checks isEnabled, then isInterceptEnabled, before scanning getStrategyList, and it checks
 * isAlogEnabled for each match. Keys absent from the JSON leave lists null, flags false and
 * numbers zero.
 */
package com.bytedance.privacy.toolkit.strategy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingsModel {

    @SerializedName("customize_scene_list")
    private List<CustomizeScene> customizeSceneList;

    /**
     * The JSON key is base_rule_list, while the Java name is strategyList; renaming the annotation
     * breaks parsing of every rule.
     */
    @SerializedName("base_rule_list")
    private List<Strategy> strategyList;

    /**
     * Stored as a double; this class applies no range check to it.
     */
    @SerializedName("sample_rate")
    private double sampleRate;

    @SerializedName("alog_enabled")
    private boolean alogEnabled;

    @SerializedName("alog_duration")
    private long alogDuration;

    @SerializedName("alarm_enabled")
    private boolean alarmEnabled;

    @SerializedName("intercept_enabled")
    private boolean interceptEnabled;

    private boolean enabled;

    @SerializedName("proxy_enabled")
    private boolean proxyEnabled;

    public long getAlogDuration() {
        return alogDuration;
    }

    public List<CustomizeScene> getCustomizeSceneList() {
        return customizeSceneList;
    }

    public double getSampleRate() {
        return sampleRate;
    }

    public List<Strategy> getStrategyList() {
        return strategyList;
    }

    public boolean isAlarmEnabled() {
        return alarmEnabled;
    }

    public boolean isAlogEnabled() {
        return alogEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInterceptEnabled() {
        return interceptEnabled;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public void setAlarmEnabled(boolean alarmEnabled) {
        this.alarmEnabled = alarmEnabled;
    }

    public void setAlogDuration(long alogDuration) {
        this.alogDuration = alogDuration;
    }

    public void setAlogEnabled(boolean alogEnabled) {
        this.alogEnabled = alogEnabled;
    }

    public void setCustomizeSceneList(List<CustomizeScene> customizeSceneList) {
        this.customizeSceneList = customizeSceneList;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInterceptEnabled(boolean interceptEnabled) {
        this.interceptEnabled = interceptEnabled;
    }

    public void setProxyEnabled(boolean proxyEnabled) {
        this.proxyEnabled = proxyEnabled;
    }

    public void setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setStrategyList(List<Strategy> strategyList) {
        this.strategyList = strategyList;
    }

    /**
     * Nested lists print through their own toString, so the output grows with the number of
     * strategies and scenes.
     */
    @Override
    public String toString() {
        return "SettingsModel{" +
                "enabled=" + enabled +
                ", proxyEnabled=" + proxyEnabled +
                ", sampleRate=" + sampleRate +
                ", alogEnabled=" + alogEnabled +
                ", alogDuration=" + alogDuration +
                ", alarmEnabled=" + alarmEnabled +
                ", interceptEnabled=" + interceptEnabled +
                ", strategyList=" + strategyList +
                ", customizeSceneList=" + customizeSceneList +
                '}';
    }
}
