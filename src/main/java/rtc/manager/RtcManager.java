/*
 * Lazily created singleton that owns the RTC listener registry and a Handler on its own background
 * HandlerThread. The thread starts in the constructor, so the first getInstance call starts a
 * thread that lives as long as the instance.
 */
package rtc.manager;

import android.os.Handler;
import android.os.HandlerThread;

import rtc.manager.listener.RtcListenerRegistry;

public class RtcManager {

    public static volatile RtcManager instance;

    public RtcListenerRegistry listenerRegistry = new RtcListenerRegistry();

    public Handler handler;//后台线程的Handler
    public RtcManager(){
        super();
        HandlerThread thread = new HandlerThread("RtcManager-Thread");
        // The thread must be started before getLooper, which returns null while a HandlerThread is
        // not alive.
        thread.start();
        handler = new Handler(thread.getLooper());
    }


    /**
     * Get singleton instance
     */
    public static RtcManager getInstance() {
        // Double-checked locking on the class, with the volatile field making sure only one
        // instance is ever created.
        if (instance == null) {
            synchronized (RtcManager.class) {
                if (instance == null) {
                    instance = new RtcManager();
                }
            }
        }
        return instance;
    }
}
