/*
 * Holds one shared static instance, which IdleHandlerWrapper creates lazily using double-checked
 * locking.
 */
package app.idle.queue;

public final class InstanceHolder {
    public static InstanceHolder instance;
}
