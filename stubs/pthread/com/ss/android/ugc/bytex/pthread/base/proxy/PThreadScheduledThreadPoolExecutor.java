// Stand-in for the pthread hook library's PThreadScheduledThreadPoolExecutor: a plain
// ScheduledThreadPoolExecutor.
package com.ss.android.ugc.bytex.pthread.base.proxy;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class PThreadScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {
    public PThreadScheduledThreadPoolExecutor(int coreSize, ThreadFactory factory) {
        super(coreSize, factory);
    }
}
