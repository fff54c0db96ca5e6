/*
 * Wraps an observer so it receives a value only while the shared event's pending flag is set, and
 * clears that flag when it delivers.
 */
package app.common.livedata;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;

public final class SingleShotObserver implements Observer {
   public final SingleLiveEvent gate;
   public final Observer observer;

   @Override
   public final void onChanged(Object value) {
      // The pending flag belongs to the event, so every wrapper of that event shares it.
      // compareAndSet tests and clears it in one atomic step, so only the first wrapper to run
      // delivers.
      SingleLiveEvent event = this.gate;
      Observer target = this.observer;
      Object[] args = new Object[]{event, target, value};
      if (!PatchProxy.proxy(args, null, null, true, 827).isSupported) {
         // Deliver only once per pending value
         if (event.pending.compareAndSet(true, false)) {
            target.onChanged(value);
         }
      }
   }

   public SingleShotObserver(SingleLiveEvent gate, Observer observer) {
      this.gate = gate;
      this.observer = observer;
   }
}
