// Stand-in for the video engine SDK's EngineThreadPool: keeps the executor the app hands in for
// the engine's work.
package com.ss.ttvideoengine.utils;

import java.util.concurrent.ExecutorService;

public final class EngineThreadPool {
    private static volatile ExecutorService executor;

    private EngineThreadPool() {
    }

    public static void setExecutorInstance(ExecutorService executorService) {
        executor = executorService;
    }
}
