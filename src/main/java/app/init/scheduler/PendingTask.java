/*
 * A Runnable that also exposes the TaskInfo describing its work.
 */
package app.init.scheduler;

import app.init.tasks.model.TaskInfo;

public interface PendingTask extends Runnable {
    TaskInfo getTask();
}
