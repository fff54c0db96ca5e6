/*
 * One per-API rule from the settings JSON, matched by apiId against the id a hook reports. ApiUtil
 * reads only apiId and interceptScene. Here the threshold, default result, extra info and rule map
 * are only held and printed.
 */
package com.bytedance.privacy.toolkit.strategy;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Strategy {

    @SerializedName("api_id")
    private int apiId;

    /**
     * Any rule whose apiId ApiUtil matches must have this list present, because ApiUtil calls
     * contains on it directly.
     */
    @SerializedName("intercept_scene")
    private List<Integer> interceptScene;

    @SerializedName("extra_info")
    private ExtraInfo extraInfo;

    /**
     * Kept as a String whatever type the hooked API returns.
     */
    @SerializedName("default_result")
    private String defaultResult;

    @SerializedName("api_call_threshold")
    private int apiCallThreshold;

    /**
     * JSON object keys are strings, and Gson converts them to Integer keys through the declared
     * Map<Integer, List<Integer>> type.
     */
    @SerializedName("api_rules")
    private Map<Integer, List<Integer>> apiRule;

    public int getApiCallThreshold() {
        return apiCallThreshold;
    }

    public int getApiId() {
        return apiId;
    }

    public Map<Integer, List<Integer>> getApiRule() {
        return apiRule;
    }

    public String getDefaultResult() {
        return defaultResult;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public List<Integer> getInterceptScene() {
        return interceptScene;
    }

    public void setApiCallThreshold(int apiCallThreshold) {
        this.apiCallThreshold = apiCallThreshold;
    }

    public void setApiId(int apiId) {
        this.apiId = apiId;
    }

    public void setApiRule(Map<Integer, List<Integer>> apiRule) {
        this.apiRule = apiRule;
    }

    public void setDefaultResult(String defaultResult) {
        this.defaultResult = defaultResult;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setInterceptScene(List<Integer> interceptScene) {
        this.interceptScene = interceptScene;
    }

    @Override
    public String toString() {
        return "Strategy{" +
                "apiId=" + apiId +
                ", interceptScene=" + interceptScene +
                ", extraInfo=" + extraInfo +
                ", defaultResult='" + defaultResult + '\'' +
                ", apiCallThreshold=" + apiCallThreshold +
                ", apiRule=" + apiRule +
                '}';
    }
}
