package shared.page.lifecycle.holder

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * One shared holder of the current page and its callback, cleared when a page is destroyed.
 */
class PageReferenceHolder private constructor() {
    var activityReference: WeakReference<Activity>? = null
    var callbackReference: WeakReference<Any>? = null

    companion object {
        val instance: PageReferenceHolder by lazy { PageReferenceHolder() }
    }
}
