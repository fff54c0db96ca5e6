package app.classmanagement

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementGroupFragment
import java.lang.ref.WeakReference

/** A class group made elsewhere reloads the group list, while the list still shows. */
class GroupRefreshObserver(fragment: ClassManagementGroupFragment) : Observer<Any> {
    private val fragmentRef = WeakReference(fragment)

    override fun onChanged(value: Any?) {
        fragmentRef.get()?.reloadData()
    }
}
