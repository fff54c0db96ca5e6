/*
 * Callbacks a clip operation invokes: start, preview, success with output path and name, failure
 * with code and message, or cancel.
 */
package app.media.imageclip.api

import android.graphics.Bitmap

import com.zalvolia.android.ecp.multimedia.api.imageclip.ImageClipFailCode

/**
 * 裁剪回调
 */
interface ImageClipCallback {

    // 展示预览,Bitmap转换完成
    fun onPreview(bitmap: Bitmap)

    // 裁剪成功,输出路径和名称
    fun onSuccess(bitmap: Bitmap, path: String, name: String)

    fun onFail(error: ImageClipFailCode, msg: String)

    // 裁剪取消
    fun onCancel()

    fun onStart()
}
