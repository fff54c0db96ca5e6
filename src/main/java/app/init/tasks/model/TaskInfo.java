/*
 * Describes one startup task: its name, class, runnable, priority, dependency and related-task
 * lists, startup period, and flags for main-process-only, delayed and finished. The two long
 * constructors fill the same fields, one also taking the runnable; the no-arg one leaves
 * everything at defaults. Ordering puts higher priority first and breaks ties by class name.
 */
package app.init.tasks.model;

import com.bytedance.lego.init.model.InitPeriod;

import java.util.List;

public class TaskInfo implements Comparable {
    public InitTaskRunnable taskRunnable;
    public String taskName;
    public List<String> dependencies;
    public float priority;
    public List<String> requiredTasks;
    public List<String> forbiddenTasks;
    public List<String> dependentTasks;
    /**
     * volatile, so a write from one thread is visible to readers on other threads without locking.
     */
    public volatile InitPeriod period;
    public String className;
    public boolean mainProcessOnly;
    public boolean delayed;
    public volatile boolean finished;

    public volatile long lastUpdateTime;

    public TaskInfo() {}

    public int compareTo(Object other) {
        TaskInfo otherTile = (TaskInfo) other;
        // Returns 1 when the other task's priority is higher, so a sort puts higher priority
        // first; e.g. this 1.0 against other 2.5 gives 2.5 - 1.0 = 1.5 > 0, so 1. Equal priorities
        // fall back to className, which must then be non-null.
        return ((otherTile.priority - this.priority) > 0) ? 1 :
                (((otherTile.priority - this.priority) < 0) ? -1 :
                        (this.className.compareTo(otherTile.className)));
    }

    public String toString() {
        return this.priority + "," + this.taskName + "," + this.mainProcessOnly;
    }

    public TaskInfo(String taskName, boolean mainProcessOnly, boolean delayed, float priority, List<String> dependencies, List<String> requiredTasks, List<String> forbiddenTasks, List<String> dependentTasks, String className, InitPeriod period) {
        this.taskName = taskName;
        this.mainProcessOnly = mainProcessOnly;
        this.dependencies = dependencies;
        this.priority = priority;
        this.requiredTasks = requiredTasks;
        this.forbiddenTasks = forbiddenTasks;
        this.dependentTasks = dependentTasks;
        this.className = className;
        this.period = period;
        this.delayed = delayed;
    }

    public TaskInfo(String taskName, boolean mainProcessOnly, boolean delayed, float priority, List<String> dependencies, List<String> requiredTasks, List<String> forbiddenTasks, List<String> dependentTasks, String className, InitTaskRunnable taskRunnable, InitPeriod period) {
        this.taskName = taskName;
        this.mainProcessOnly = mainProcessOnly;
        this.dependencies = dependencies;
        this.priority = priority;
        this.requiredTasks = requiredTasks;
        this.forbiddenTasks = forbiddenTasks;
        this.dependentTasks = dependentTasks;
        this.className = className;
        this.taskRunnable = taskRunnable;
        this.period = period;
        this.delayed = delayed;
    }
}
