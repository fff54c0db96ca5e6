// Stand-in for the crash reporting SDK's enqueue step, run on its upload thread.
package app.crash.queue;

import com.bytedance.crash.upload.EventUploadQueue;

import app.crash.event.EventBody;

public final class EventEnqueueRunnable implements Runnable {
    private final EventBody event;

    public EventEnqueueRunnable(EventBody event) {
        this.event = event;
    }

    @Override
    public void run() {
        EventUploadQueue.b(EventUploadQueue.g_4, event);
    }
}
