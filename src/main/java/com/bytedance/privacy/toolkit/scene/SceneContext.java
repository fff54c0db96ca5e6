/*
 * Singleton that keeps the current privacy scene in a static int and persists the non-background
 * scene in private SharedPreferences under key_scene. The mode setters write both the field and
 * the preference. Background mode changes only the field, and leaving the background reads the
 * saved value back.
 */
package com.bytedance.privacy.toolkit.scene;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录不同场景运行时状态
 */
public class SceneContext {
    // 当前场景：2为后台，3为基础模式，4为青少年模式
    private static int scene = 1;
    private static SceneContext mInstance;
    private Context mContext;
    private SharedPreferences mPreference;

    private SceneContext(Context context) {
        mContext = context;
        mPreference = mContext.getSharedPreferences("sp_privacy_toolkit", Context.MODE_PRIVATE);
    }

    public synchronized static SceneContext getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new SceneContext(context);
        }
        return mInstance;
    }

    public static int getScene() {
        return scene;
    }

    /**
     * Falls back to 1 when neither preferences nor a context is available; 1 is also the default
     * when key_scene was never written.
     */
    private int getNonBgScene() {
        if(mPreference == null) {
            if(mContext != null) {
                mPreference = mContext.getSharedPreferences("sp_privacy_toolkit", Context.MODE_PRIVATE);
            } else {
                return 1;
            }
        }

        return mPreference.getInt("key_scene", 1);
    }

    // 进入后台时切换为后台场景，回到前台时恢复保存的场景
    public void setBackgroundMode(boolean isBackground) {
        // For example, setBasicMode(true) stores 3, going to the background sets 2, and returning
        // reads 3 back from preferences.
        scene = isBackground ? 2 : getNonBgScene();
    }

    public void setAgreePolicy(boolean isAgree) {
        if(mPreference == null) {
            if(mContext != null) {
                mPreference = mContext.getSharedPreferences("sp_privacy_toolkit", Context.MODE_PRIVATE);
            } else {
                return;
            }
        }

        // Agreeing stores 0 and declining stores 1; with no context the call returns without
        // changing the scene.
        scene = isAgree ? 0 : 1;
        // apply() persists asynchronously, while the static scene changes immediately.
        mPreference.edit().putInt("key_scene", scene).apply();
    }

    public void setBasicMode(boolean isBasicMode) {
        if(mPreference == null) {
            if(mContext != null) {
                mPreference = mContext.getSharedPreferences("sp_privacy_toolkit", Context.MODE_PRIVATE);
            } else {
                return;
            }
        }

        // Turning a mode off resets the scene to 1 rather than to the previous scene, so disabling
        // basic mode after agreeing gives 1, not 0.
        scene = isBasicMode ? 3 : 1;
        mPreference.edit().putInt("key_scene", scene).apply();
    }

    public void setTeenagerMode(boolean isTeenagerMode) {
        if(mPreference == null) {
            if(mContext != null) {
                mPreference = mContext.getSharedPreferences("sp_privacy_toolkit", Context.MODE_PRIVATE);
            } else {
                return;
            }
        }

        scene = isTeenagerMode ? 4 : 1;
        mPreference.edit().putInt("key_scene", scene).apply();
    }
}
