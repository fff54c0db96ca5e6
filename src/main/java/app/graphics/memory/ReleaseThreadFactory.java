/*
 * Builds a PthreadThread for each given runnable, named "graphics_mem_release" at minimum
 * priority, so all threads from this factory share one name.
 */
package app.graphics.memory;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.util.concurrent.ThreadFactory;

public final class ReleaseThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable runnable) {
        Thread t = new PthreadThread(runnable);
        t.setName("graphics_mem_release");
        t.setPriority(Thread.MIN_PRIORITY);
        return t;
    }
}
