/*
 * Wraps a DelayTaskLambda so that running it dispatches the lambda's task info through
 * DispatchStartTimeTask for the current phase.
 */
package app.init.scheduler;

import app.init.delay.DelayTaskLambda;
import app.init.delay.DispatchStartTimeTask;

public final class DispatchRunnable implements Runnable {
    public final DelayTaskLambda request;

    public DispatchRunnable(DelayTaskLambda request) {
        this.request = request;
    }

    @Override
    public final void run() {
        DispatchStartTimeTask.dispatch(DispatchStartTimeTask.phase, request.taskInfo, true);
    }
}
