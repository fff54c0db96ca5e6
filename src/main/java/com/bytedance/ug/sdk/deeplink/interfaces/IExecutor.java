/*
 * Lets an Executor be injected, with a default that hands tasks to a shared pool.
 */
package com.bytedance.ug.sdk.deeplink.interfaces;

import app.sdk.deeplink.core.service.executor.SharedExecutorPool;

import java.util.concurrent.Executor;

/**
 * 任务执行接口，默认实现将任务提交到共享线程池
 */
public interface IExecutor extends Executor {
    IExecutor DEFAULT = new IExecutor() {
        @Override
        public void execute(Runnable runnable) {
            // A null runnable is dropped silently instead of being passed to submit.
            if (runnable != null) {
                SharedExecutorPool.executorService.submit(runnable);
            }
        }
    };
}
