package app.rpc.invoke.util;

/**
 * The running transport call of an invocation, so the invocation can be cancelled.
 */
public interface CallHandle {
    void cancel();
}
