/*
 * Callback interface that receives a list of task summaries in one call.
 */
package app.init.tasks;

import app.init.tasks.model.TaskSummary;

import java.util.List;

public interface TaskListener {
    void notifyTasks(List<TaskSummary> tasks);
}
