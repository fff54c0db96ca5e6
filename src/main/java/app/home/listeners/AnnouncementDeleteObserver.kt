/*
 * Passes each observed value, cast to Long, to the fragment view model's whenAnnouncementDelete; a
 * non-Long value throws ClassCastException.
 */
package app.home.listeners

import androidx.lifecycle.Observer
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment

class AnnouncementDeleteObserver(val fragment:BaseChildFragment):Observer<Any>{
    override fun onChanged(t: Any) {
        fragment.viewModel.whenAnnouncementDelete((t as Long))
    }
}
