/*
 * Builds its two children in code, a wave line and a white duration label. The recorder's volume,
 * duration text and start or stop are forwarded to them. resetState returns the bar to its idle
 * look and also runs once at construction.
 */
package com.zalvolia.android.ecp.im.impl.input.audio

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalvolia.android.ecp.R

/**
 * The bar shown while a voice message is recorded: the recording's wave and its duration. Its
 * background turns red while letting go would cancel the recording.
 */
class AudioInputBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val waveLine = AudioWaveLineView(context)
    private val durationText = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val density = resources.displayMetrics.density
        // The wave line is 120 by 24 dp, turned into pixels through the screen density; at density
        // 2.0 that is 240 by 48 px.
        addView(waveLine, LayoutParams((120 * density).toInt(), (24 * density).toInt()))
        durationText.setTextColor(Color.WHITE)
        addView(durationText)
        resetState()
    }

    fun setAudioAmplitude(volume: Double) = waveLine.setVolume(volume)

    fun toggleAudioWaveAnim(start: Boolean) {
        if (start) waveLine.start() else waveLine.stop()
    }

    fun setDuration(duration: String) {
        durationText.text = duration
    }

    fun setCancelState(canceled: Boolean) {
        // When not canceled, the bar falls back to the panel's selected color, so this call also
        // sets the normal background.
        setBackgroundColor(if (canceled) Color.RED else ContextCompat.getColor(context, R.color.im_input_panel_selected_color))
    }

    fun resetState() {
        setCancelState(false)
        setDuration("")
        toggleAudioWaveAnim(false)
    }
}
