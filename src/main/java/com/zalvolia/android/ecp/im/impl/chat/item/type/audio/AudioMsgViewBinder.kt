/*
 * Draws an audio bubble. It sizes the bubble from the attachment's duration, sets up the play bar
 * with duration, download and play state, and wires tap and long press. After binding, a COMPLETE
 * or STOP state in the message cache is reset to IDLE and the message is saved through
 * MessageModel. That way a finished state is shown once and the next bind starts idle.
 */
package com.zalvolia.android.ecp.im.impl.chat.item.type.audio

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.im.impl.chat.audio.IMAudioPlayState
import com.zalvolia.android.ecp.im.impl.chat.item.base.model.UserMsgItem
import com.zalvolia.android.ecp.im.impl.chat.item.base.viewbinder.BaseUserMsgViewBinder
import app.im.ui.binding.AudioMsgContentBinding
import com.zalvolia.android.ecp.multimedia.api.audio.AudioPlayState
import com.zalvolia.android.ecp.ui.getScale
import app.im.readindex.MessageModel
import kotlin.math.max

class AudioMsgViewBinder(
    right: Boolean = false
) : BaseUserMsgViewBinder<AudioMsgContent, AudioMsgContentBinding>(
    right,
    AudioMsgContentBinding::inflate
) {

    override fun onBindViewHolder(
        holder: BaseUserMsgViewBinder<AudioMsgContent, AudioMsgContentBinding>.ViewHolder,
        item: UserMsgItem<AudioMsgContent>
    ) {
        // Base binding runs first, before the audio-specific setup below.
        super.onBindViewHolder(holder, item)
        val binding = holder.binding
        IMApi.IMApiHelper.setMaxWidthForItem(binding.rootView, item)
        // Duration in milliseconds; a decimal string such as "3500.0" is cut to 3500, and a
        // missing or bad value gives 0 and the minimum width.
        val duration = item.attachment?.ext?.get("s:file_ext_key_audio_duration")?.toIntOrNull()
            ?: item.attachment?.ext?.get("s:file_ext_key_audio_duration")?.toDoubleOrNull()?.toInt()
            ?: 0
        // Pixels per dp, times an app-wide scale.
        val density = getScale() * AppConfigDelegate.getContext().resources.displayMetrics.density
        // Minimum width in pixels, rounded to nearest; 166 dp at density 2.0 and scale 1 gives
        // 332.
        var itemWidth = (AUDIO_MSG_MIN_WIDTH * density + 0.5f).toInt()
        // Bubble width grows with the duration, reaching the max width at 60 s
        if (duration >= 2000) {
            // Read after setMaxWidthForItem has run on the same view.
            val maxWidth = binding.rootView.maxWidth
            itemWidth = if (duration < 60000) {
                // For 31000 ms with min 332 and max 800: segment 30, 30 * 468 / 59 = 237, width
                // 569. max keeps the minimum if maxWidth is below it.
                val durationSegment = duration / 1000 - 1
                val segmentWidth = (maxWidth - itemWidth)
                max(durationSegment * segmentWidth / 59 + itemWidth, itemWidth)
            } else {
                maxWidth
            }
        }
        binding.rootView.layoutParams.width = itemWidth
        val audioPlayBar = binding.audioPlayBar
        audioPlayBar.initView(item.isSelf)
        audioPlayBar.setDuration(duration)
        audioPlayBar.updateDownloadState(item.contentType, item.uuid)
        audioPlayBar.updatePlayState(item.msgContent.audioPlayState, item.uuid)

        audioPlayBar.setPlayBtnClickListener {
            // Uses the bar's state at click time, not the state bound above.
            when (audioPlayBar.getCurPlayState()) {
                AudioPlayState.STATE_PAUSE -> {
                    audioPlayBar.resumePlay(item.uuid)
                }

                else -> {
                    audioPlayBar.startPlay(item.message)
                }
            }
        }

        // Runs after the play bar has been given the finished state.
        if (item.msgContent.audioPlayState == IMAudioPlayState.COMPLETE.value ||
            item.msgContent.audioPlayState == IMAudioPlayState.STOP.value
        ) {
            item.message.putLocalCache(1100, IMAudioPlayState.IDLE.value)
            MessageModel.updateMessage(item.message, null)
        }
        audioPlayBar.setOnLongClickListener {
            item.listener.onItemLongClick(item)
            // Returning true consumes the long press, so no click follows it.
            return@setOnLongClickListener true
        }
    }

    companion object {
        /**
         * In dp; converted to pixels with the density above.
         */
        private const val AUDIO_MSG_MIN_WIDTH = 166
        private const val TAG = "AudioMsgViewBinder"
    }
}
