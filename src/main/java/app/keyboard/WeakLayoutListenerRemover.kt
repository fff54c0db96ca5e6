/*
 * Removes a global layout listener from an activity's root view tree observer, holding both the
 * activity and the listener only weakly, so a pending remover keeps neither of them alive.
 */
package app.keyboard

import android.app.Activity
import android.view.ViewTreeObserver
import com.bytedance.hotfix.PatchProxy
import java.lang.ref.WeakReference

class WeakLayoutListenerRemover(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Disposable {

    private val activityRef: WeakReference<Activity?> = WeakReference(activity)

    private val  listenerRef:WeakReference<ViewTreeObserver.OnGlobalLayoutListener> = WeakReference(globalLayoutListener)

    override fun dispose() {
        if (PatchProxy.proxy(arrayOf<Any>(),this,null,false,15275).isSupported) return
        val activity = activityRef.get()
        val l = listenerRef.get()
        // If either object was already collected, nothing is removed; the references are cleared
        // in every case, so later calls do nothing.
        if(activity != null && l != null) {
            ContentViewHelper.getRootView2(activity).viewTreeObserver.removeOnGlobalLayoutListener(l)
        }

        activityRef.clear()
        listenerRef.clear()
    }

}
