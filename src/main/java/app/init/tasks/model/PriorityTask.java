package app.init.tasks.model;

public class PriorityTask implements Comparable {

    /**
     * Every pair compares equal, so a stable sort leaves the order unchanged.
     */
    public int compareTo(Object other) {
        PriorityTask otherTitle = (PriorityTask) other;
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("priority:").append(0).append(" taskClassName:");
        // No task class name is held here, so this always fails with a NullPointerException.
        throw null;
    }
}
