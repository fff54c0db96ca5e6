/*
 * Holds the source bitmap being clipped, with its transform matrix and its offset from the mask's
 * top-left corner. It marks itself dirty whenever the mask view reports a new rectangle.
 */
package app.avatar.clip

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF

/**
 *裁剪图的原始图片资源
 */
internal class ClipPhotoState(var bitmap: Bitmap?, val editorView: TransformState) {

    val matrix = Matrix()
    val offset = Offset()
    var dirty = true

    init {
    // 注册遮罩view的矩形大小变化监听
        editorView.listener = object : TransformState.RectListener {
            override fun onRectChanged(rect: RectF) {
                dirty = true
            }
        }
    }

    /**
     * 原始图片在遮罩view的左上角坐标值
     */
    inner class Offset {
        /**
         * 相对Shield的左上角点的offset
         */
        var offsetX = 0f
        var offsetY = 0f
    }
}
