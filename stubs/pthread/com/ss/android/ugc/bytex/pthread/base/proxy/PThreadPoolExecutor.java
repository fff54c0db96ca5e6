// Stand-in for the pthread hook library's PThreadPoolExecutor: a plain ThreadPoolExecutor.
package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Passes each argument unchanged to ThreadPoolExecutor's six-argument constructor.
 */
public class PThreadPoolExecutor extends ThreadPoolExecutor {
    public PThreadPoolExecutor(int coreSize, int maxSize, long keepAlive, TimeUnit unit,
            BlockingQueue<Runnable> queue, ThreadFactory factory) {
        super(coreSize, maxSize, keepAlive, unit, queue, factory);
    }
}
