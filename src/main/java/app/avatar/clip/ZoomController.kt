/*
 * Drives a crop transform from touches. Three TouchListener strategies either pass events to a
 * TouchHandler (type 0), drag the transform's centre with one finger (type 1), or feed a
 * MultiTouchTracker for pinch and pan (type 2). Each change is written into TransformState and
 * reported through ZoomCallback.onTransformChanged. When a gesture ends, a RectAnimator checks the
 * rotated crop rect against boundsRect. If the rect needs moving, the animation writes each frame
 * back into the transform and onTransformEnd waits for it to finish; otherwise onTransformEnd is
 * called at once. animationDone shows whether such an animation is running.
 */
package app.avatar.clip

import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.bytedance.hotfix.PatchProxy

internal class ZoomController internal constructor(
    val baseRect: RectF,
    val transform: TransformState,
    boundsRect: RectF?,
    callback: ZoomCallback,
    viewport: ViewportProvider,
    touchHandler: TouchHandler?
) {
    interface TouchHandler {
        fun shouldIntercept(event: MotionEvent): Boolean
        fun onTouch(event: MotionEvent?)
    }

    interface ZoomCallback {
        fun onTransformChanged(transform: TransformState)
        fun onTransformEnd()
        fun onBoundsChanged(rect: RectF, state: Int)
        fun animateTransform(from: RectF, to: RectF, type: Int, value: Float)
        fun onDragStart()
    }

    internal class FrameSnapshot(
        val rect: RectF,
        val baseRect: RectF,
        val transform: TransformState,
        val pivot: PointF,
        resId: Int,
        shape: Int
    )

    internal interface TouchListener {
        fun onTouchEvent(event: MotionEvent?)
        fun getType(): Int
    }

    internal interface ViewportProvider {
        fun getViewBounds(): RectF
        fun getDisplayBounds(): RectF
    }

    /**
     * False while a bounds animation runs; set back to true on finish or cancel.
     */
    var animationDone = true
    val boundsAnimator: RectAnimator
    val callback: ZoomCallback
    val dragListener: TouchListener
    /**
     * These are absolute size limits, not factors: 2.5 and 0.4 times the transform's effective
     * size at construction. For example, a size of 500 gives 1250 and 200. Later changes to the
     * transform do not move them.
     */
    val maxScale: Float
    val minScale: Float
    val multiTouchListener: TouchListener
    val passThroughListener: TouchListener
    val pointerTracker: MultiTouchTracker
    /**
     * Must be non-null by the time a drag or pinch ends, because both gesture ends dereference it
     * with !!.
     */
    var boundsRect: RectF?
    var fallbackListener: TouchListener? = null
    /**
     * Last drag position in view coordinates. It is not cleared on ACTION_UP, so a new drag relies
     * on its ACTION_DOWN to reset it.
     */
    var lastPoint: PointF? = null
    var interacting = false
    val touchHandler: TouchHandler?
    val viewport: ViewportProvider

    /**
     * Animates between two rects over 250 ms, unless the proxied check against boundsAnimator
     * reports isSupported. Both arguments must be non-null.
     */
    fun animateTo(from: RectF?, to: RectF?) {
        if (PatchProxy.proxy(arrayOf<Any?>(from, to), this, null, false, 13070).isSupported) {
            return
        }
        val startRect = from!!
        val endRect = to!!
        if (!PatchProxy.proxy(arrayOf<Any?>(startRect, endRect), boundsAnimator, null, false, 13080).isSupported) {
            boundsAnimator.animateRect(startRect, endRect, 250)
        }
    }

    init {
        this.boundsRect = boundsRect
        this.callback = callback
        this.viewport = viewport
        this.touchHandler = touchHandler
        this.minScale = transform.getEffectiveSize() * 0.4f
        this.maxScale = transform.getEffectiveSize() * 2.5f
        this.boundsAnimator =
            RectAnimator(object : RectAnimator.AnimationCallback() {
                override fun onAnimationBegin() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13047).isSupported) {
                        return
                    }
                    this@ZoomController.animationDone = false
                }

                override fun onAnimationFinish() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13049).isSupported) {
                        return
                    }
                    this@ZoomController.animationDone = true
                    this@ZoomController.callback.onTransformEnd()
                }

                override fun onRectUpdate(rect: RectF?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(rect), this, null, false, 13050)
                            .isSupported
                    ) {
                        return
                    }
                    // Writes each animated frame into the shared TransformState. If the proxied
                    // check on the state reports isSupported, only that write is skipped and
                    // onTransformChanged still fires.
                    val state = this@ZoomController.transform
                    val newRect = rect!!
                    if (!PatchProxy.proxy(arrayOf<Any?>(newRect), state, null, false, 13246).isSupported) {
                        if (state.isRotated90()) {
                            val tempResult = PatchProxy.proxy(arrayOf<Any?>(), state, null, false, 13249)
                            val rotated: RectF?
                            if (tempResult.isSupported) {
                                rotated = tempResult.result as RectF?
                            } else {
                                // pendingRect is reused between frames: it is created once and
                                // then emptied, so frames do not allocate.
                                val temp = state.pendingRect
                                if (temp == null) {
                                    state.pendingRect = RectF()
                                } else {
                                    temp.setEmpty()
                                }
                                rotated = state.pendingRect
                            }
                            rotated!!.set(newRect)
                            // a rotated state keeps its crop rect turned by 90 degrees around its own center
                            CropGeometry.rotateRect(
                                rotated,
                                90,
                                state.pendingRect!!.centerX(),
                                state.pendingRect!!.centerY()
                            )
                            state.rect.set(rotated)
                        } else {
                            state.rect.set(newRect)
                        }
                        // A turn about its own centre leaves the centre where it was, so the
                        // unrotated newRect gives the same centre.
                        state.center.x = newRect.centerX()
                        state.center.y = newRect.centerY()
                        state.notifyListener()
                    }
                    this@ZoomController.callback.onTransformChanged(this@ZoomController.transform)
                }

                override fun onAnimationCancel() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13048).isSupported) {
                        return
                    }
                    // A cancelled snap counts as done and is reported as onDragStart. The animator
                    // then also fires its end, which reports onTransformEnd through
                    // onAnimationFinish.
                    this@ZoomController.animationDone = true
                    this@ZoomController.callback.onDragStart()
                }
            })
        // Type 2 forwards every event to pointerTracker. The field is read when an event arrives,
        // after init has assigned it below.
        this.multiTouchListener =
            object : TouchListener {
                override fun getType(): Int {
                    return 2
                }

                override fun onTouchEvent(event: MotionEvent?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(event), this, null, false, 13053)
                            .isSupported
                    ) {
                        return
                    }
                    if (!PatchProxy.proxy(arrayOf<Any?>(event), this@ZoomController, null, false, 13069)
                            .isSupported
                    ) {
                        pointerTracker.handleTouchEvent(event!!)
                    }
                }
            }
        // Type 0 hands events to touchHandler; with a null handler, events are dropped.
        this.passThroughListener =
            object : TouchListener {
                override fun getType(): Int {
                    return 0
                }

                override fun onTouchEvent(event: MotionEvent?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(event), this, null, false, 13055)
                            .isSupported
                    ) {
                        return
                    }
                    this@ZoomController.touchHandler?.onTouch(event)
                }
            }
        this.dragListener =
            object : TouchListener {
                override fun getType(): Int {
                    return 1
                }

                override fun onTouchEvent(event: MotionEvent?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(event), this, null, false, 13054)
                            .isSupported
                    ) {
                        return
                    }
                    if (PatchProxy.proxy(
                            arrayOf<Any?>(event!!, this@ZoomController.boundsRect),
                            this@ZoomController,
                            null,
                            false,
                            13066
                        ).isSupported
                    ) {
                        return
                    }
                    // event.action is compared unmasked, so only the single-pointer DOWN, UP and
                    // MOVE codes match; pointer down and pointer up codes do nothing here.
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> lastPoint = PointF(event.x, event.y)
                        MotionEvent.ACTION_UP -> {
                            // A false result means nothing was animated, so the gesture ends now.
                            // When the result is true, onTransformEnd comes later from
                            // onAnimationFinish.
                            if (!boundsAnimator.adjustToBounds(
                                    transform.computeRotatedRect(),
                                    this@ZoomController.boundsRect!!
                                )
                            ) {
                                callback.onTransformEnd()
                            }
                        }

                        MotionEvent.ACTION_MOVE -> {
                            // A MOVE without a prior DOWN starts from its own position and so
                            // reports zero offset. For example, a last point of (100,100) and a
                            // move to (112,95) give dx 12 and dy -5.
                            if (lastPoint == null) lastPoint = PointF(event.x, event.y)
                            val dx = event.x - lastPoint!!.x
                            val dy = event.y - lastPoint!!.y
                            lastPoint!!.set(event.x, event.y)
                            callback.onTransformChanged(transform.offsetCenter(dx, dy))
                        }
                    }
                }
            }
        this.pointerTracker =
            MultiTouchTracker(object : MultiTouchTracker.TrackerCallback() {
                override fun onGestureUpdate(focusPoint: PointF?, scaleFactor: Float, dx: Float, dy: Float) {
                    if (PatchProxy.proxy(arrayOf<Any?>(focusPoint, scaleFactor, dx, dy), this, null, false, 13052)
                            .isSupported
                    ) {
                        return
                    }
                    // Scaling needs a pivot, so a null focus point, as in a one-finger drag
                    // through the tracker, only pans.
                    if (focusPoint != null) {
                        var scale = scaleFactor
                        val currentSize = transform.getEffectiveSize()
                        val clampResult = PatchProxy.proxy(
                            arrayOf<Any?>(scale, maxScale, minScale, currentSize),
                            this@ZoomController,
                            null,
                            false,
                            13064
                        )
                        if (clampResult.isSupported) {
                            scale = clampResult.result as Float
                        } else {
                            // keep the resulting size between minScale and maxScale
                            val newSize = currentSize * scale
                            Math.abs(newSize - currentSize)
                            // For example, with size 500 and limits 200 to 1250, a factor of 3
                            // would give 1500 and becomes 2.5, while a factor of 0.2 would give
                            // 100 and becomes 0.4.
                            if (newSize > maxScale) {
                                scale = maxScale / currentSize
                            } else if (newSize < minScale) {
                                scale = minScale / currentSize
                            }
                        }
                        // The same factor is applied on both axes, pivoting on focusPoint.
                        transform.applyScale(scale, scale, focusPoint.x, focusPoint.y)
                    }
                    // The pan is applied after scaling on every update, including pinch-only
                    // updates where dx and dy are 0.
                    transform.offsetCenter(dx, dy)
                    callback.onTransformChanged(transform)
                }

                override fun onGestureEnd() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 13051).isSupported) {
                        return
                    }
                    // This is the same snap as a one-finger ACTION_UP: onTransformEnd is called at
                    // once when nothing needs animating, and otherwise follows the animation.
                    if (!boundsAnimator.adjustToBounds(
                            transform.computeRotatedRect(),
                            this@ZoomController.boundsRect!!
                        )
                    ) {
                        callback.onTransformEnd()
                    }
                }
            })
    }
}
