// Stand-in for the APM SDK's kinds of background task.
package com.bytedance.monitor.util.thread;

public enum AsyncTaskType {
    IO
}
