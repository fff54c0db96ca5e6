/*
 * Holds the two audio fields that decide whether an audio row must be redrawn: the play state kept
 * in the message's local cache and whether the current user has read it. isSame compares only
 * these two.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.audio

import com.bytedance.im.core.model.LocalPropertyItem
import com.bytedance.im.core.model.Message
import com.zalvolia.android.ecp.im.impl.chat.audio.IMAudioPlayState
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.user.UserCenter

class AudioMsgContent(val message: Message) : UserMsgItem.ItemContent() {
    /**
     * Uses the idle value when key 1100 has no entry; the cast fails if a non-Int was stored
     * there.
     */
    val audioPlayState =
        (message.getLocalCache(1100) ?: IMAudioPlayState.IDLE.value) as Int

    /**
     * True only if an item under the read key holds the current user's id as a string; a missing
     * map or key gives false.
     */
    val isAudioMsgRead: Boolean = message.propertyItemListMap?.get("a:audio_read")?.any {
        (it as LocalPropertyItem).value == UserCenter.instance.getSelfUserId().toString()
    } ?: false

    override fun isSame(other: UserMsgItem.ItemContent): Boolean {
        return if (other !is AudioMsgContent) {
            false
        } else {
            audioPlayState == other.audioPlayState &&
                    isAudioMsgRead == other.isAudioMsgRead
        }
    }
}
