// Stand-in for the APM SDK's activity life observer: one per process.
package com.bytedance.apm.core;

public final class ActivityLifeObserver {
    private static final ActivityLifeObserver instance = new ActivityLifeObserver();

    private ActivityLifeObserver() {
    }

    public static ActivityLifeObserver getInstance() {
        return instance;
    }
}
