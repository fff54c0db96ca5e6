/*
 * Extends MutableLiveData so that each observer is registered wrapped in a SingleShotObserver
 * together with this event. Every setValue raises the shared pending flag before it dispatches the
 * value.
 */
package app.common.livedata

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.bytedance.hotfix.PatchProxy
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    @JvmField
    val pending: AtomicBoolean = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (PatchProxy.proxy(arrayOf(owner, observer), this, null, false, 825).isSupported) return
        // Registration still goes ahead when another observer is active; only a warning is logged.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, SingleShotObserver(this, observer))
    }

    override fun setValue(value: T?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, null, false, 826).isSupported) return
        pending.set(true)
        super.setValue(value)
    }
}
