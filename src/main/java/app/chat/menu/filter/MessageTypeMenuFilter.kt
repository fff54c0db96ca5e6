/*
 * Implements MenuFilter for chat message items by comparing the message's type value with menu
 * item ids. A rejection from either check hides the item. PatchProxy may supply the answer before
 * either check runs.
 */
package app.chat.menu.filter

import menu.item.MenuItemModel
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.menu.MessageMenuType
import com.zalvolia.android.ecp.model.ImMessageType

/**
 * 按消息类型过滤菜单项：语音相关的菜单项只对语音消息显示，复制只对文本消息显示
 */
class MessageTypeMenuFilter : MenuFilter<UserMsgItem<*>> {

    override fun accept(menuItem: MenuItemModel, item: UserMsgItem<*>): Boolean {
        val result = PatchProxy.proxy(arrayOf(menuItem, item), this, null, false, 8859)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val type = item.type
        // A text message with the audio play mode item is rejected here, while an audio message
        // passes this check with any item.
        if (
            (
                type != ImMessageType.MESSAGE_TYPE_AUDIO.value &&
                    (
                        menuItem.id == MessageMenuType.ID_AUDIO_PLAY_MODE.value ||
                            menuItem.id == MessageMenuType.ID_TOGGLE_AUDIO_TEXT.value
                        )
                )
        ) {
            return false
        }

        // Copy on an audio message is rejected. Items with ids other than these three pass both
        // checks for every message type.
        if (type != ImMessageType.MESSAGE_TYPE_TEXT.value && menuItem.id == MessageMenuType.ID_COPY.value) {
            return false
        }
        return true
    }
}
