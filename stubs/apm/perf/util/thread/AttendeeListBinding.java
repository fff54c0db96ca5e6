// Stand-in for the APM SDK's named background task.
package perf.util.thread;

import com.bytedance.monitor.util.thread.AsyncTaskType;

public abstract class AttendeeListBinding implements Runnable {
    public abstract String getTaskName();

    public abstract AsyncTaskType getTaskType();
}
