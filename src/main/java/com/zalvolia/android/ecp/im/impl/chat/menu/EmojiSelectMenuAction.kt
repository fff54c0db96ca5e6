/*
 * Forwards each menu click to the listener together with the message item captured when the action
 * was built.
 */
package com.zalvolia.android.ecp.im.impl.chat.menu

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import menu.item.MenuItemClickListener
import menu.item.MenuItemModel

class EmojiSelectMenuAction(private val listener: MenuItemClickListener?, private val item: UserMsgItem<*>):
    (MenuItemModel) -> Unit {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    override fun invoke(menuItem: MenuItemModel) {
        // PatchProxy.proxy gets the argument array, this instance and the shared
        // changeQuickRedirect; a supported result returns before the listener.
        if (PatchProxy.proxy(arrayOf<Any?>(menuItem), this, changeQuickRedirect, false, 8823).isSupported) {
            return
        }
        listener?.onItemClick(menuItem, item)
    }
}
