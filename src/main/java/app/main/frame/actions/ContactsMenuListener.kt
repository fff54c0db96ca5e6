/*
 * Opens the contacts picker from the main screen's popup menu. MainTitleClickListener hands an
 * instance to the MenuPopupWindow it creates, and every selected item starts the same picker with
 * a new ContactSelection, whatever view or popup it came from.
 */
package app.main.frame.actions

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.contact.api.ContactsDelegate
import com.zalvolia.android.ecp.main.frame.impl.MainActivity
import com.zalvolia.android.ecp.main.frame.impl.view.MenuPopupWindow
import app.contact.selection.ContactSelection
import app.switchrole.dialog.PopupItemListener

internal class ContactsMenuListener(activity: MainActivity) : PopupItemListener {

    private val activity = activity

    //通讯录菜单回调
    override fun onMenuSelected(view: View, popup: MenuPopupWindow) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, popup), this, null, false, 12007).isSupported) {
            return
        }
        ContactsDelegate.launchContactsPicker(
            activity, 2,
            ContactSelection()
        )
    }
}
