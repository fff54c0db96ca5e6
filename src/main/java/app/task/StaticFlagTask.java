/*
 * Shared single Runnable that sets the static DelayedClickListener.canClick flag to true when run.
 */
package app.task;

public final class StaticFlagTask implements Runnable {

    public static final StaticFlagTask INSTANCE = new StaticFlagTask();

    @Override
    public final void run() {
        DelayedClickListener.canClick = true;
    }
}
