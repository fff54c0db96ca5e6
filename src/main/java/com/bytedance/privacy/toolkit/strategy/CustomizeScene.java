/*
 * Gson-mapped scene entry from the settings JSON, holding a name, an integer id and a list of
 * strings under "activity". It is read and written through plain accessors.
 */
package com.bytedance.privacy.toolkit.strategy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomizeScene {

    @SerializedName("scene_name")
    public String sceneName;

    @SerializedName("scene_id")
    public int sceneId;

    /**
     * Gson leaves this null when the JSON omits the key, so getActivity can return null rather
     * than an empty list.
     */
    @SerializedName("activity")
    public List<String> activity;

    public List<String> getActivity() {
        return activity;
    }

    public int getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setActivity(List<String> activity) {
        this.activity = activity;
    }

    public void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    @Override
    public String toString() {
        return "CustomizeScene{" +
                "sceneName='" + sceneName + '\'' +
                ", sceneId=" + sceneId +
                ", activity=" + activity +
                '}';
    }
}
