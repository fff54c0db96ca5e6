package app.classmanagement

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementFragment

/**
 * A task record withdrawn elsewhere: the class list reloads, with its loading view.
 */
class WithdrawTaskObserver(private val fragment: ClassManagementFragment) : Observer<Any> {
    override fun onChanged(value: Any) {
        fragment.refresh(true)
    }
}
