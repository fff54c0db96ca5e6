/*
 * Decorator that forwards most DialogRequest calls to a wrapped request, so subclasses can
 * override single behaviors. Identity comes from the wrapped request: wrappers holding equal
 * requests compare equal and hash alike.
 */
package dialog.core

import android.app.Activity
import dialog.api.DialogRequest
import dialog.api.Priority
import dialog.api.ShowConfig

open class DialogRequestWrapper(request: DialogRequest) : DialogRequest {

    /**
     * Protected var so subclasses can retarget the wrapper; reassigning it changes equals and
     * hashCode, so don't do it while the wrapper sits in a hash-based collection.
     */
    protected var wrappedRequest = request

    override fun dismiss() {
        wrappedRequest.dismiss()
    }

    override val isShowing: Boolean
        get() = wrappedRequest.isShowing

    override val isPersistent: Boolean
        get() = wrappedRequest.isPersistent

    override val showConfig: ShowConfig
        get() = wrappedRequest.showConfig

    /**
     * Binding is not forwarded: this does nothing, and createCustomView returns null.
     */
    override fun bindData(data: Any?) {}

    override fun createCustomView(activity: Activity): Any? {
        return null
    }

    override val priority: Priority
        get() = wrappedRequest.priority
    override val delay: Long
        get() = wrappedRequest.delay

    override fun onPause() {
        wrappedRequest.onPause()
    }

    override fun onResume() {
        wrappedRequest.onResume()
    }

    override fun show() {
        wrappedRequest.show()
    }

    /**
     * Only another wrapper can be equal; a bare DialogRequest never is, not even the wrapped one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is DialogRequestWrapper) {
            return if (wrappedRequest != null) {
                wrappedRequest == other.wrappedRequest
            } else {
                other.wrappedRequest == null
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return wrappedRequest.hashCode()
    }

}
