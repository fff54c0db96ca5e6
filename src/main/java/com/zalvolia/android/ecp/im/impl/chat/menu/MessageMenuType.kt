/*
 * Enumerates the message menu entries, each carrying an Int value that matches its declaration
 * order from 0 to 9.
 */
package com.zalvolia.android.ecp.im.impl.chat.menu

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class MessageMenuType(val value: Int) {
    ID_AUDIO_PLAY_MODE(0),
    ID_TOGGLE_AUDIO_TEXT(1),
    ID_REPLY(2),
    ID_COPY(3),
    ID_FORWARD(4),
    ID_RECALL(5),
    ID_DELETE(6),
    ID_MULTI_SELECT(7),
    ID_EMOJI(8),
    ID_SEARCH(9);

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
