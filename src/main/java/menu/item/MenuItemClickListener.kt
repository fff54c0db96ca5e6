/*
 * Callback that reports a tapped menu item together with its user message.
 */
package menu.item

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

interface MenuItemClickListener {
    fun onItemClick(model:MenuItemModel,message:UserMsgItem<*>)
}
