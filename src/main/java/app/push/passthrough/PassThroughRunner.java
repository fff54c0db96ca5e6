/*
 * When run, this Runnable hands component.config.startCheck() to BackgroundExecutor instead of
 * calling it on the current thread.
 */
package app.push.passthrough;

import app.alliance.network.executor.BackgroundExecutor;

public class PassThroughRunner implements Runnable {
    public final PassThroughComponent component;

    public PassThroughRunner(PassThroughComponent component) {
        this.component = component;
    }

    @Override
    public void run() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                component.config.startCheck();
            }
        });
    }
}
