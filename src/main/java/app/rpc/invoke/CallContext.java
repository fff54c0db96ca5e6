/*
 * Holds the state of one call: its timing, the pending transport handle and request, and the
 * exceptions it collected.
 */
package app.rpc.invoke;

import app.rpc.invoke.util.CallHandle;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.transport.TransportRequest;

import java.util.ArrayList;
import java.util.List;

public class CallContext {
    public long sequence;
    public long startTime;
    public long endTime;
    public long duration;
    public Invocation invocation;

    public CallHandle handle;
    public TransportRequest request;
    public RpcException lastException;
    public List<RpcException> exceptions;

    public CallContext(Invocation invocation) {
        this.invocation = invocation;
    }

    /**
     * Cancels the handle before dropping it, so a pending transport call does not outlive its
     * context.
     */
    public void release() {
        this.invocation = null;
        if (this.exceptions != null) {
            this.exceptions.clear();
            this.exceptions = null;
        }

        if (this.request != null) {
            this.request = null;
        }

        if (this.handle != null) {
            this.handle.cancel();
            this.handle = null;
        }
    }

    /**
     * startTime must also be set, so a context that never started is not treated as finished.
     */
    public boolean isFinished() {
        return this.handle == null && startTime > 0;
    }

    /**
     * Keeps the latest failure in lastException and appends it to the list, which is created on
     * first use.
     */
    public synchronized void addException(RpcException ex) {
        this.lastException = ex;

        if (this.exceptions == null) {
            synchronized (this) {
                if (this.exceptions == null) {
                    this.exceptions = new ArrayList<>();
                }
            }
        }
        this.exceptions.add(ex);
    }

    /**
     * Unlike release, the handle stays referenced, so isFinished still reports false afterwards.
     */
    public void cancel() {
        if (this.handle != null)
            this.handle.cancel();
    }
}
