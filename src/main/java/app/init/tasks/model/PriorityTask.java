/*
 * Holds a task class name, the entry type of the priority and running queues in TaskRegistry;
 * toString renders it as "priority:0 taskClassName:" followed by the name.
 */
package app.init.tasks.model;

public class PriorityTask implements Comparable {
    public final String taskClassName;

    public PriorityTask(String taskClassName) {
        this.taskClassName = taskClassName;
    }

    public int compareTo(Object other) {
        PriorityTask otherTitle = (PriorityTask) other;
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("priority:").append(0).append(" taskClassName:");
        return sb.append(taskClassName).toString();
    }
}
