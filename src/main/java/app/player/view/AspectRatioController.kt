/*
 * Holds the sizing state that AspectLayoutTask reads and schedules that task on the target view.
 * Callers set the container, target, video size and mode, then call scheduleLayout.
 */
package app.player.view

import android.view.View
import android.widget.FrameLayout
import com.bytedance.edu.mediaplayer.video.DisplayMode

/**
 * 设置播放器的视频尺寸
 */
internal class AspectRatioController {
    var container: FrameLayout? = null
    var targetView: View? = null
    var videoWidth = 0
    var videoHeight = 0
    /**
     * Extra multiplier applied to the video ratio, used only when above zero.
     */
    var aspectRatio = 0f
    var displayMode = DisplayMode.DISPLAY_MODE_ASPECT_FIT

    private val layoutTask: Runnable = AspectLayoutTask(this)

    /**
     * 调度下次运行时机
     */
    fun scheduleLayout() {
        targetView?.run {
            if (displayMode == DisplayMode.DISPLAY_MODE_CUSTOM) {
                return
            }
            // The pending run is removed before reposting, so several calls before the next
            // animation frame produce one layout pass. Custom mode or a null target skips
            // scheduling.
            removeCallbacks(layoutTask)
            postOnAnimation(layoutTask)
        }
    }
}
