/*
 * Observes the process lifecycle after PrivacyControl.active registers it with
 * ProcessLifecycleOwner. It switches SceneContext to the background scene 2 on stop and restores
 * the saved scene on start.
 */
package com.bytedance.privacy.toolkit.scene;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 区分App进入前后台状态
 */
public class AppLifecycleObserver implements LifecycleObserver {

    private Context mContext;
    private SceneContext mSceneContext;

    /**
     * SceneContext is a singleton, so if it already exists the context passed here does not
     * replace its own.
     */
    public AppLifecycleObserver(Context context) {
        mContext = context;
        mSceneContext = SceneContext.getInstance(mContext);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {

    }

    /**
     * For the process owner, ON_START comes when the first activity starts and ON_STOP comes after
     * the last one stops, after a short delay.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner owner) {
        if(mSceneContext != null) {
            mSceneContext.setBackgroundMode(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner owner) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner owner) {
        // Only the in-memory scene changes here; the persisted key_scene is kept so onStart can
        // restore it.
        if(mSceneContext != null) {
            mSceneContext.setBackgroundMode(true);
        }
    }
}
