/*
 * Blurs a decoded bitmap with RenderScript's intrinsic blur at radius 25, then stretches the
 * result to a square whose side is the screen width. transform takes a context from the weakly
 * held ImageView, calls blur and then scale, and copies the final bitmap through the bitmap pool
 * carried in the options before wrapping it as the returned source. Each step first asks
 * PatchProxy and uses its result when supported. getKey returns a fixed string that identifies
 * this transformation to the image pipeline.
 */
package app.classmanagement

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import app.statusbar.BitmapConverter
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.zalvolia.android.ecp.ui.screen.ScreenUtils
import image.api.transform.BitmapSource
import image.api.transform.TransformOptions
import image.api.transform.Transformation
import pdf.scale.BitmapWrapper
import image.pipeline.ScaleOptions
import java.lang.ref.WeakReference

class BlurCropTransformation(private val viewRef: WeakReference<ImageView>) : Transformation {
    override fun transform(sourceBitmap: Bitmap?, options: TransformOptions?): BitmapSource {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(sourceBitmap, options), this, null, false, 3725)
        if (result.isSupported) {
            return result.result as BitmapSource
        }
        val currentThread = Thread.currentThread()
        val stringBuilder = StringBuilder()
        val logMsg = stringBuilder
        LogDelegator.d(
            "ClassManagementDetailFragment",
            logMsg.append("transform: ").append(currentThread).append(" ").toString()
        )
        LogDelegator.i(
            "ClassManagementDetailFragment",
            "transform: " + sourceBitmap + " , " + options + " "
        )
        val imageView = viewRef.get()
        // The ImageView must still be alive and the source bitmap non-null; otherwise these
        // assertions throw a NullPointerException from inside the transformation.
        val context = imageView?.context!!
        val sourceBmp = sourceBitmap!!
        val radius = 25.0f
        val blurResult: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(context, sourceBmp, radius, 0.toByte(), null, 16, null),
            null, null, true, 14427
        )
        var outBitmap = if (blurResult.isSupported) {
            blurResult.result as Bitmap
        } else {
            BlurCropTransformation.blur(context, sourceBmp, radius)
        }
        LogDelegator.i(
            "ClassManagementDetailFragment",
            "transform2: " + outBitmap
        )
        // 目标尺寸宽高均取屏幕宽度
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val screenHeight = ScreenUtils.getScreenWidth(context)
        outBitmap = BlurCropTransformation.scale(screenWidth, screenHeight, outBitmap)
        // The options must be a ScaleOptions.Pool or the cast throws ClassCastException; the
        // pool's createBitmap receives the scaled bitmap, and its result is what gets wrapped.
        val reference = (options!! as ScaleOptions.Pool).pool.createBitmap(outBitmap)
        val bitmapWrapper = BitmapWrapper(reference)
        LogDelegator.i(
            "ClassManagementDetailFragment",
            "transform3: " + bitmapWrapper
        )
        return bitmapWrapper
    }

    override fun getKey(): String {
        return "class_management_detail_blur_and_crop"
    }

    private companion object {
        /**
         * Blurs through RenderScript: the source is first redrawn into an ARGB_8888 bitmap so that
         * its four bytes per pixel match the U8_4 element, then the blur writes into a second
         * bitmap of the same size, which is returned. The intermediate input is recycled and the
         * RenderScript context is destroyed before returning.
         */
        fun blur(
            context: Context,
            sourceBmp: Bitmap,
            radius: Float,
        ): Bitmap {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(context, sourceBmp, radius, 0.toByte(), null),
                null, null, true, 14420
            )
            if (result.isSupported) {
                return result.result as Bitmap
            }
            val bitmapConverter = BitmapConverter
            val config = Bitmap.Config.ARGB_8888
            val convertResult: PatchProxyResult =
                PatchProxy.proxy(arrayOf<Any?>(sourceBmp, config), bitmapConverter, null, false, 14415)
            val inputBmp: Bitmap
            if (convertResult.isSupported) {
                inputBmp = convertResult.result as Bitmap
            } else {
                // 复制为可修改的 ARGB_8888 位图
                inputBmp = Bitmap.createBitmap(sourceBmp.width, sourceBmp.height, config)
                val canvas = Canvas(inputBmp)
                val paint = Paint()
                paint.color = Color.BLACK
                canvas.drawBitmap(sourceBmp, 0.0f, 0.0f, paint)
            }
            val outputBmp =
                Bitmap.createBitmap(sourceBmp.width, sourceBmp.height, Bitmap.Config.ARGB_8888)
            val rs = RenderScript.create(context)
            val yuvScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val inTmp = Allocation.createFromBitmap(rs, inputBmp)
            val outTmp = Allocation.createFromBitmap(rs, outputBmp)
            // ScriptIntrinsicBlur accepts radii above 0 up to 25, so 25 is the strongest blur it
            // allows.
            yuvScript.setRadius(radius)
            // An exception from setInput is only logged; forEach and the copy still run
            // afterwards.
            try {
                yuvScript.setInput(inTmp)
            } catch (e: Exception) {
                LogDelegator.e("BitmapUtil", e, "blur failed")
            }
            yuvScript.forEach(outTmp)
            outTmp.copyTo(outputBmp)
            inputBmp.recycle()
            rs.destroy()
            return outputBmp
        }

        /**
         * Stretches the bitmap to exactly screenWidth by screenHeight with independent x and y
         * factors, so the aspect ratio is not kept; for a 500x1000 bitmap and a 1080x1080 target
         * the factors are 2.16 and 1.08. When either target dimension is zero or negative, the
         * input bitmap is returned unchanged.
         */
        fun scale(screenWidth: Int, screenHeight: Int, bitmap: Bitmap): Bitmap {
            var inputBitmap = bitmap
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(screenWidth, screenHeight, inputBitmap),
                null, null, true, 14945
            )
            if (result.isSupported) {
                return result.result as Bitmap
            }
            if (screenWidth > 0 && screenHeight > 0) {
                val targetWidth = inputBitmap.width
                val targetHeight = inputBitmap.height
                val matrix = Matrix()
                // Multiplying by 1f forces float division; plain integer division would turn 1080
                // / 500 into 2.
                matrix.postScale(screenWidth * 1f / targetWidth, screenHeight * 1f / targetHeight)
                val outputBitmap =
                    Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(outputBitmap)
                canvas.drawBitmap(inputBitmap, matrix, null)
                inputBitmap = outputBitmap
            }
            return inputBitmap
        }
    }
}
