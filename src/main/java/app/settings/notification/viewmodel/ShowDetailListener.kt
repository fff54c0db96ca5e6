/*
 * Forwards a change of the show-detail switch in a list item to the activity's view model, which
 * starts the server update. A click on the item itself does nothing.
 */
package app.settings.notification.viewmodel

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.app.settings.impl.ui.notification.NotificationSettingsActivity
import com.zalvolia.android.ecp.ui.list.ListInfoItemLayout

class ShowDetailListener(val activity: NotificationSettingsActivity) : ListInfoItemLayout.ItemListener() {

    override fun onItemClick(index: Int) {}

    override fun onItemCheckedChanged(index: Int, isChecked: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(index,
                    (if (isChecked) 1 else 0).toByte()),
                this, null, false, 388
            ).isSupported
        ) return

        // The item index is ignored; only the new checked state is passed on.
        NotificationSettingsActivity.obtainViewModel(activity).setShowNotificationDetail(isChecked)
    }
}
