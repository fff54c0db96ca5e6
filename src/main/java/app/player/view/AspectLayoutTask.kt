/*
 * Resizes the controller's target view to fit the video's aspect ratio inside the container, then
 * centers it. AspectRatioController owns every input and posts this task; the task writes
 * FrameLayout params, so the target must sit in a FrameLayout.
 */
package app.player.view

import android.view.Gravity
import android.widget.FrameLayout

/**
 * 用于计算播放器尺寸的任务
 */
internal class AspectLayoutTask(
    private val mController: AspectRatioController
) : Runnable {
    override fun run() {
        val container = mController.container ?: return
        var width = container.width
        var height = container.height
        val target = mController.targetView ?: return
        val displayMode = mController.displayMode
        // 视频尺寸变化时，content view 尺寸也需要跟随视频的宽高比进行变化
        val videoWidth = mController.videoWidth
        val videoHeight = mController.videoHeight
        var aspectRatio = -1f
        // A zero or negative video dimension leaves the ratio at -1, and the early return skips
        // resizing.
        if (videoWidth > 0 && videoHeight > 0) {
            aspectRatio = videoWidth.toFloat() / videoHeight
        }
        if (aspectRatio <= 0) {
            return
        }
        // A positive controller aspectRatio scales the video ratio; zero or a negative value
        // leaves it unchanged.
        val renderSar = mController.aspectRatio
        if (renderSar > 0) {
            aspectRatio *= renderSar
        }
        if (aspectRatio < 0) {
            return
        }
        val controlWidth = width.toFloat()
        val controlHeight = height.toFloat()
        val controlARatio = controlWidth / controlHeight
        // 按显示模式的序号决定如何按宽高比调整尺寸
        when (displayMode.ordinal) {
            0, 5 -> {
            }

            1 -> height = (controlWidth / aspectRatio).toInt()

            2 -> width = (controlHeight * aspectRatio).toInt()

            3 -> if (aspectRatio >= controlARatio) {
                height = (controlWidth / aspectRatio).toInt()
            } else {
                width = (controlHeight * aspectRatio).toInt()
            }

            4 -> if (aspectRatio < controlARatio) {
                height = (controlWidth / aspectRatio).toInt()
            } else {
                width = (controlHeight * aspectRatio).toInt()
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // 更新目标 View 宽高
        val lp = target.layoutParams as FrameLayout.LayoutParams
        // 如果没有变化则不设置
        if (lp.height != height || lp.width != width || lp.gravity != Gravity.CENTER) {
            lp.gravity = Gravity.CENTER
            lp.width = width
            lp.height = height
            target.requestLayout()
        }
    }
}
