/*
 * Adapts a Kotlin Function0 to Runnable, invoking it and discarding its return value on each run.
 */
package app.init.scheduler;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
   public final Function0 action;

   public FunctionRunnable(Function0 function0) {
      this.action = function0;
   }

   @Override
   public final void run() {
      this.action.invoke();
   }
}
