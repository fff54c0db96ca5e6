/*
 * Hosts a photo clip view with rotate, cancel and finish controls, and turns the user's on-screen
 * crop into a new bitmap. Callers supply the image with setImageBitmap, call create to prepare the
 * inner view, and call destroy when done. Results go to iClipPhotoClickListener. Finish runs
 * record, which builds the crop through cropBitmap and passes it to onClipped, while cancel only
 * calls onClipCancelled. Rotation taps are forwarded to the inner view, and its accumulated angle
 * is applied last, after cropping.
 */
package com.zalvolia.android.ecp.multimedia.impl.imageclip

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.bytedance.edu.log.api.LogDelegator
import app.multimedia.binding.ViewPhotoEditorClipBinding
import app.avatar.clip.ClipResultListener
import app.avatar.clip.CropGeometry
import kotlin.math.max

class ClipPhotoEditorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

  companion object {
    const val TAG = "ClipPhotoEditorView"
    private const val EXPAND_TOUCH_DELEGATE_SIZE = 3
  }

  private val viewBinding = ViewPhotoEditorClipBinding.inflate(
          LayoutInflater.from(context),
          this,
          true
  )

  var iClipPhotoClickListener: ClipResultListener? = null

  init {
    init()
  }

  /**
   * Returns null when the inner view has no bitmap to edit. Otherwise it returns a new bitmap
   * sized to the clip area, never the source itself.
   */
  private fun cropBitmap(): Bitmap? {
    val totalRotateAngle = viewBinding.photoClipView.getTotalRotateAngle()
    val imitatePhotoRect = viewBinding.photoClipView.getPhotoImitationRect()
    val imitateClipRect = viewBinding.photoClipView.getClipImitationRect()
    val sourceBitmap = viewBinding.photoClipView.editBitmap() ?: return null
    val bitmap = Bitmap.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val paint: Paint? = null
    canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)

    // Converts on-screen units into bitmap pixels. For example, a 2000 px wide bitmap shown as a
    // 500-wide photo rect gives 4, so on-screen lengths are multiplied by 4.
    val scale = bitmap.width / imitatePhotoRect.width()
    CropGeometry.scaleRect(imitateClipRect!!, 0f, 0f, scale)
    CropGeometry.scaleRect(imitatePhotoRect, 0f, 0f, scale)

    // Both sides are raised to at least 1 because Bitmap.createBitmap rejects a zero width or
    // height.
    val imgBitmap =
            Bitmap.createBitmap(
                    max(imitateClipRect.width(), 1f).toInt(),
                    max(imitateClipRect.height(), 1f).toInt(),
                    Bitmap.Config.ARGB_8888
            )
    val scaleCanvas = Canvas(imgBitmap)
    val scaleMatrix = Matrix()
    // Shifts the photo so the clip rect's top-left corner lands at the canvas origin. Anything
    // outside the clip size falls off the canvas.
    scaleMatrix.postTranslate(
            imitatePhotoRect.left - imitateClipRect.left,
            imitatePhotoRect.top - imitateClipRect.top
    )
    scaleCanvas.drawBitmap(bitmap, scaleMatrix, paint)
    var rotateBitmap = imgBitmap
    // Rotation is applied only to the already cropped result and is skipped at 0 degrees. Passing
    // true turns on filtering while resampling.
    if (totalRotateAngle != 0) {
      val rotateMatrix = Matrix()
      rotateMatrix.postRotate(totalRotateAngle.toFloat())
      rotateBitmap =
              Bitmap.createBitmap(
                      rotateBitmap,
                      0,
                      0,
                      rotateBitmap.width,
                      rotateBitmap.height,
                      rotateMatrix,
                      true
              )
    }
    return rotateBitmap
  }

  private fun init() {
    initView()
  }

  private fun initView() {
    viewBinding.rotateTv.setOnClickListener {
      viewBinding.photoClipView.rotate()
    }

    viewBinding.cancelTv.setOnClickListener {
      iClipPhotoClickListener?.onClipCancelled()
    }

    viewBinding.finishTv.setOnClickListener {
      record()
    }
  }

  fun undo() {
  }

  fun isTransferLocationToOther(): Boolean {
    return false
  }

  fun getLocation(): RectF? {
    return viewBinding.photoClipView.getClipRect()
  }

  private fun record() {
    val cropBitmap = cropBitmap()
    // The crop can be null here, and that null is passed on to onClipped unchanged.
    LogDelegator.i(TAG, "click record bitmap size: width ${cropBitmap?.width}, height ${cropBitmap?.height}")
    iClipPhotoClickListener?.onClipped(cropBitmap)
  }

  fun restart() {
    viewBinding.photoClipView.restart()
  }

  fun setImageBitmap(bitmap: Bitmap?) {
    viewBinding.photoClipView.setImageBitmap(bitmap)
  }

  fun setPreLocation(preLocation: RectF?, isSavePreLocation: Boolean) {
    viewBinding.photoClipView.setPreLocation(preLocation)
  }

  fun create(runAfterPrepare: Runnable? = null) {
    // The clip ratio is unlocked before prepare runs, and runAfterPrepare is handed through to it.
    viewBinding.photoClipView.setIfFixClipRatio(false)
    viewBinding.photoClipView.prepare(runAfterPrepare)
  }

  fun destroy() {
    viewBinding.photoClipView.destroy()
  }
}
