/*
 * Wraps a MessageQueue idle handler so that each idle callback is bracketed by dispatch and finish
 * messages passed to ServiceLocator.dumpToMainLooper. It returns the wrapped handler's result, so
 * the queue keeps or drops the wrapper just as it would the original handler.
 */
package app.idle.queue;

import android.os.MessageQueue;

import app.webview.startup.ServiceLocator;

import java.util.Objects;

public class IdleHandlerWrapper implements MessageQueue.IdleHandler {
    public MessageQueue.IdleHandler wrapped;

    public IdleHandlerWrapper(MessageQueue.IdleHandler task) {
        this.wrapped = task;
    }

    @Override
    public boolean queueIdle() {
        String name = this.wrapped.getClass().getName();
        ServiceLocator.dumpToMainLooper(">>>>> Dispatching to IdleTask " + name);
        long beginTime = System.currentTimeMillis();
        // If the wrapped handler throws, the finish message is not sent and the exception
        // propagates to the queue.
        boolean keep = this.wrapped.queueIdle();
        ServiceLocator.dumpToMainLooper("<<<<< Finished to IdleTask " + name);
        // Lazily create the shared holder
        if (InstanceHolder.instance == null) {
            synchronized (InstanceHolder.class) {
                if (InstanceHolder.instance == null) {
                    InstanceHolder.instance = new InstanceHolder();
                }
            }
        }
        InstanceHolder instance = InstanceHolder.instance;
        Objects.requireNonNull(instance);
        long time = System.currentTimeMillis() - beginTime;
        return keep;
    }
}
