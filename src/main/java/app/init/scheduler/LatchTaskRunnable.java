/*
 * Runs a PendingTask's TaskInfo through DelayTaskHost, then counts down a shared latch so that a
 * waiting thread learns this task is done.
 */
package app.init.scheduler;

import app.init.delay.DelayTaskHost;

import java.util.concurrent.CountDownLatch;

public final class LatchTaskRunnable implements Runnable {
   public final PendingTask $task;
   public final CountDownLatch $latch;

   @Override
   public final void run() {
      DelayTaskHost.instance.runTask(this.$task.getTask());
      this.$latch.countDown();
   }

   public LatchTaskRunnable(PendingTask pendingTask, CountDownLatch countDownLatch) {
      this.$task = pendingTask;
      this.$latch = countDownLatch;
   }
}
