/*
 * Runnable that sets the enabled field of its given IntervalClickListener to true when run.
 */
package app.task;

public final class DeferredFlagTask implements Runnable {

    public final IntervalClickListener target;

    @Override
    public final void run() {
        target.enabled = true;
    }

    public DeferredFlagTask(IntervalClickListener target) {
        this.target = target;
    }
}
