/*
 * A FrameLayout that holds a full-size TextureView and hands aspect-ratio sizing to an
 * AspectRatioController. A new layout pass is scheduled whenever the display mode, view size,
 * sample aspect ratio or video size changes. The background color follows the playback status
 * through a per-state color table, but only once startRendered is true. Before that, status
 * updates are stored without touching the background. VideoPlayer sets playbackStatus and
 * startRendered from engine callbacks, so background changes track the engine.
 */
package com.bytedance.edu.mediaplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.Gravity
import android.view.TextureView
import android.widget.FrameLayout
import app.player.view.AspectRatioController

open class EduVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    val textureView = TextureView(context)
    /**
     * Declared before the init block, so init always sees it as true; turning it off affects only
     * later status and layout updates.
     */
    var changeBackgroundColorWithPlayState = true
    private val displayModeHelper = AspectRatioController()

    /**
     * 当前的播放状态
     */
    @Suppress("SetterBackingFieldAssignment")
    internal var playbackStatus: Int = 0
        set(value) {
            field = value

            // 首帧渲染前不更新背景色
            if (!startRendered) {
                return
            }
            // Reached only after the first frame, so the color switches at once to the new state's
            // entry.
            setCurrentStateBackgroundColor()
        }

    /**
     * 是否已经开始播放和绘制第一帧
     */
    @Suppress("SetterBackingFieldAssignment")
    internal var startRendered = false
        set(value) {
            field = value
            // Setting true applies the color for the status already stored, catching up on changes
            // made before rendering began.
            if (value) {
                setCurrentStateBackgroundColor()
            }
        }
    var displayMode: DisplayMode
        get() = displayModeHelper.displayMode
        set(value) {
            // There is no backing field: the getter reads the mode back from the controller, and
            // every set schedules a layout.
            displayModeHelper.displayMode = value
            displayModeHelper.scheduleLayout()
        }

    /**
     * 支持用户自定义背景状态和背景色
     */
    private val stateBackgroundColors = SparseIntArray().apply {
        // States 0 to 3 have defaults; any other key reads as 0 from SparseIntArray, which is the
        // int value of Color.TRANSPARENT.
        append(0, Color.TRANSPARENT)
        append(1, Color.BLACK)
        append(2, Color.BLACK)
        append(3, Color.TRANSPARENT)
    }

    init {
        addView(
                textureView,
                0,
                LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER))

        this.displayModeHelper.container = this
        this.displayModeHelper.scheduleLayout()
        this.displayModeHelper.targetView = textureView
        this.displayModeHelper.scheduleLayout()
        // Non-opaque so the view's state background can show through transparent texture content.
        textureView.isOpaque = false
        if (changeBackgroundColorWithPlayState) {
            // playbackStatus is still 0 here, so the first background is the state-0 entry,
            // transparent by default.
            setBackgroundColor(stateBackgroundColors[playbackStatus])
        }
    }

    /**
     * Only states 0 to 4 are stored and others are ignored; the new color is not applied now, only
     * at the next status change or layout after rendering started.
     */
    fun setBackgroundColor(color: Int, playbackState: Int) {
        if (playbackState in 0..4) {
            stateBackgroundColors.put(playbackState, color)
        }
    }

    private fun setCurrentStateBackgroundColor() {
        if (!changeBackgroundColorWithPlayState) {
            return
        }
        if (playbackStatus in 0..4) {
            setBackgroundColor(stateBackgroundColors[playbackStatus])
        }
    }

    /**
     * Re-applies the current state's color on every layout once the first frame has rendered.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!startRendered) {
            return
        }
        setCurrentStateBackgroundColor()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        displayModeHelper.scheduleLayout()
    }

    /**
     * sar comes from VideoPlayer as numerator over denominator, e.g. 4 and 3 give about 1.333.
     */
    fun setSampleAspectRatio(sar: Float) {
        displayModeHelper.aspectRatio = sar
        displayModeHelper.scheduleLayout()
    }

    fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        displayModeHelper.videoWidth = videoWidth
        displayModeHelper.videoHeight = videoHeight
        displayModeHelper.scheduleLayout()
    }
}
