/*
 * Picks the adapter view type for each chat list item by looking up the registry entry for the
 * item's content class and sender side.
 */
package app.chat.item

import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem

import app.statusbar.adapter.ViewTypeProvider

import ui.adapter.InflatingAdapter

import java.util.LinkedHashMap

import kotlin.Pair

class MsgViewTypeResolver(
    private val typeRegistry: LinkedHashMap<String, Pair<InflatingAdapter<UserMsgItem<*>, *>, Int>>
) : ViewTypeProvider {

    override fun getViewType(position: Int, data: Any): Int {
        // Throws ClassCastException when the data is not a UserMsgItem.
        data as UserMsgItem<*>
        // The key is built the same way as in MsgItemFactories.buildCacheKey. A missing entry
        // gives view type 0.
        val itemViewType = typeRegistry[MsgItemFactories.buildCacheKey(
            data.msgContent.javaClass, data.isSelf
        )]?.second ?: 0
        return itemViewType
    }
}
