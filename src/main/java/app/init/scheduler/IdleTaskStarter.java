/*
 * Runnable singleton that, when run, asks InitScheduler to start dispatching idle tasks.
 */
package app.init.scheduler;

import com.bytedance.lego.init.InitScheduler;

public final class IdleTaskStarter implements Runnable {
    public static final IdleTaskStarter INSTANCE = new IdleTaskStarter();

    @Override
    public final void run() {
        InitScheduler.startDispatchIdleTask();
    }
}
