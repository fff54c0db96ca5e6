/*
 * Creates the threads that run update work, each named gecko-update-thread.
 */
package app.gecko2;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.util.concurrent.ThreadFactory;

public class GeckoThreadFactory implements ThreadFactory {
    public GeckoThreadFactory(GeckoConfig config) {
    }

    public Thread newThread(Runnable r) {
        Thread td = new PthreadThread(r);
        td.setName("gecko-update-thread");
        // Priority 3 is below Thread.NORM_PRIORITY, which is 5.
        td.setPriority(3);
        return td;
    }
}
