/*
 * Draws an image view clipped to a rounded rectangle whose four corner radii come from XML
 * attributes or setRadius, and loads network images into it. initAttrs runs once from init and
 * sets the radii and the fill color of paint. onDraw then rebuilds path from those radii on every
 * draw, clips the canvas, fills the shape and lets the base view draw the image inside it.
 * loadImgFromNet builds a loader request aimed at this view and reports the result through
 * ImageLoadListener to an optional callback.
 */
package com.zalvolia.android.ecp.ui.image

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.edu.log.api.LogDelegator
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.ScaleType
import com.bytedance.lighten.loader.SmartImageView
import com.zalvolia.android.ecp.R
import com.zalvolia.android.ecp.ui.getScale
import app.image.listener.ImageResultCallback
import app.imageloader.ImageInfo
import app.base.imageloader.core.asExpressRequest
import app.base.imageloader.core.listener.BaseImageListener

/**
 * Image view that clips its content to a path with individually rounded corners.
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SmartImageView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RoundedImageView"
        /**
         * Float.MIN_VALUE is the smallest positive float, not a negative one; it serves only as a
         * getDimension default so a missing radius attribute can be told apart from a real value.
         */
        const val UNINITIALIZED_RADIUS = Float.MIN_VALUE
    }

    /**
     * Reset and rebuilt on every onDraw, so radius changes need no other bookkeeping here.
     */
    private var path = Path()
    private var paint = Paint()

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    init {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        // Color 0 is fully transparent, so the fill drawn behind the image is invisible unless
        // roundPathColor is set.
        paint.color = 0
        if (attrs == null) {
            return
        }
        var typedArray: TypedArray? = null
        try {
            // The indices used below follow the order of this array: 0 bottomLeft, 1 bottomRight,
            // 2 radius, 3 roundPathColor, 4 topLeft, 5 topRight.
            typedArray = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    R.attr.bottomLeftRadius,
                    R.attr.bottomRightRadius,
                    R.attr.radius,
                    R.attr.roundPathColor,
                    R.attr.topLeftRadius,
                    R.attr.topRightRadius
                )
            )
            val radius = typedArray.getDimension(2, UNINITIALIZED_RADIUS)
            // A uniform radius overrides all per-corner values; otherwise each unset corner
            // defaults to density × 20 × getScale() + 0.5 pixels, for example 40.5 px at density 2
            // with a scale of 1.
            if (radius == UNINITIALIZED_RADIUS) {
                bottomLeftRadius = typedArray.getDimension(
                    0,
                    AppConfigDelegate.context.resources.displayMetrics.density * 20 * getScale() + 0.5f
                )
                topLeftRadius = typedArray.getDimension(
                    4,
                    AppConfigDelegate.context.resources.displayMetrics.density * 20 * getScale() + 0.5f
                )
                bottomRightRadius = typedArray.getDimension(
                    1,
                    AppConfigDelegate.context.resources.displayMetrics.density * 20 * getScale() + 0.5f
                )
                topRightRadius = typedArray.getDimension(
                    5,
                    AppConfigDelegate.context.resources.displayMetrics.density * 20 * getScale() + 0.5f
                )
            } else {
                topLeftRadius = radius
                topRightRadius = radius
                bottomLeftRadius = radius
                bottomRightRadius = radius
            }
            val color = typedArray.getColor(3, 0)
            paint.color = color
        } catch (e: Exception) {
            // A failure while reading attributes is only printed, leaving whatever values were
            // assigned before it.
            e.printStackTrace()
        } finally {
            // Recycling in finally returns the TypedArray to the pool even when reading throws.
            typedArray?.recycle()
        }
    }

    fun loadImgFromNet(
        url: String,
        width: Int = this.width,
        placeHolder: Int? = null,
        errorHolder: Int? = null,
        circleOptions: CircleOptions? = null,
        scaleType: ScaleType = ScaleType.FIT_XY,
        callback: ImageResultCallback? = null
    ) {
        val expressRequest = url.asExpressRequest()
        expressRequest.targetView = this
        // The placeholder and error images reuse the main scaleType.
        placeHolder?.let {
            expressRequest.holderImage = it
            expressRequest.holderType = scaleType
        }
        errorHolder?.let {
            expressRequest.errorImage = it
            expressRequest.errorType = scaleType
        }
        circleOptions?.let {
            expressRequest.circleOptions = it
        }
        expressRequest.scaleType = scaleType
        expressRequest.load(ImageLoadListener(callback))
    }


    /**
     * The path runs clockwise from the top edge; each corner is a 90° arc inside a square of side
     * 2r. For example, with width 100 and topRightRadius 10, the first arc uses the rectangle (80,
     * 0, 100, 20) and sweeps from 270° to 360°.
     */
    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(width - topRightRadius, 0f)
        path.arcTo(
            width - 2 * topRightRadius,
            0f,
            width.toFloat(),
            2 * topRightRadius,
            270f,
            90f,
            false
        )
        path.lineTo(width.toFloat(), height - bottomRightRadius)
        path.arcTo(
            width - 2 * bottomRightRadius,
            height - 2 * bottomRightRadius,
            width.toFloat(),
            height.toFloat(),
            0f,
            90f,
            false
        )
        path.lineTo(bottomLeftRadius, height.toFloat())
        path.arcTo(
            0f,
            height - 2 * bottomLeftRadius,
            2 * bottomLeftRadius,
            height.toFloat(),
            90f,
            90f,
            false
        )
        path.lineTo(0f, topLeftRadius)
        path.arcTo(0f, 0f, 2 * topLeftRadius, 2 * topLeftRadius, 180f, 90f, false)
        path.close()
        // Clipping before both the fill and super.onDraw keeps the background and the image inside
        // the rounded shape.
        canvas.clipPath(path)
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    /**
     * Nothing is redrawn here; the new radius shows on the next onDraw.
     */
    fun setRadius(radius: Float) {
        topLeftRadius = radius
        topRightRadius = radius
        bottomLeftRadius = radius
        bottomRightRadius = radius
    }

    class ImageLoadListener(@JvmField val callback: ImageResultCallback?) : BaseImageListener() {

        override fun onSuccess(uri: Uri?, view: View?, imageInfo: ImageInfo?, animatable: Animatable?) {
            LogDelegator.d(TAG, "success,uri:$uri")
            // A null uri reaches the callback as the string "null".
            callback?.onSuccess(uri.toString(), imageInfo, animatable)
        }

        override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
            LogDelegator.e(TAG, "failed,uri:$uri throwable = ${throwable?.message}")
            // The callback always gets an Exception; a null throwable is replaced by an
            // IllegalStateException before wrapping.
            callback?.onFailed(uri.toString(), Exception(throwable ?: IllegalStateException("PreKImage do not know why")))
        }
    }
}
