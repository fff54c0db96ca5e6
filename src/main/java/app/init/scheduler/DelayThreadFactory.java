/*
 * Supplies one shared ThreadFactory that wraps each submitted Runnable in a PthreadThread, every
 * thread carrying the same fixed name.
 */
package app.init.scheduler;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.util.concurrent.ThreadFactory;

public final class DelayThreadFactory implements ThreadFactory {

    public static final DelayThreadFactory INSTANCE = new DelayThreadFactory();

    @Override
    public final Thread newThread(Runnable r) {
        return new PthreadThread(r, "A-DelayTaskThread");
    }
}
