/*
 * Turns raw touch events into horizontal paging and vertical scrolling for a listener.
 * onTouchEvent feeds the PageSnapHandler tracker, which locks each gesture to one axis, reports
 * drag steps through gestureCallback, and starts a fling or snap on release. animatorX and
 * animatorY then move toward a target offset, and their update listeners pass each frame's change
 * to listener as a delta. After an X snap, an end listener compares the page at touch-down with
 * the target page and reports any page change. The two Ref holders carry the previous animated
 * value between frames.
 */
package app.timeline.gesture.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import app.calendar.helper.IntRounding
import app.timeline.gesture.OffsetProvider
import calendar.util.CalendarUtils
import com.bytedance.edu.log.api.LogDelegator
import kotlin.jvm.internal.Ref

class GestureAnimHandler(
    val context: Context,
    val offsetProvider: OffsetProvider
) {
    /**
     * Created as a PageSnapHandler in init, and linked back to this handler by the callback
     * assignment at the end of init.
     */
    var gestureTracker: GestureHandlerBase
    val gestureCallback: GestureHandlerBase.GestureCallback
    val animatorX: ValueAnimator
    val animatorY: ValueAnimator
    var listener: GestureListener? = null
    /**
     * Set true when either animator starts, and false when either one ends or is cancelled.
     */
    var isAnimating = false
    /**
     * Stored by smoothScrollY and passed to onOffsetYChanged with every vertical animation frame.
     */
    var isFromTouch = false

    init {
        gestureTracker = PageSnapHandler(context, offsetProvider)
        animatorX = ValueAnimator()
        animatorY = ValueAnimator()

        // Previous animated X value. It is seeded with the current offset on start, so the first
        // frame's delta is near zero when the animation begins at that offset.
        val lastOffsetX = Ref.IntRef()
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
                lastOffsetX.element = offsetProvider.getOffsetX()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Each frame reports the previous value minus the new one; for example, 0 then 100 gives
        // onOffsetXChanged(-100).
        animatorX.addUpdateListener(YAnimUpdateListener(this, lastOffsetX))
        animatorX.interpolator = DecelerateInterpolator()

        val lastOffsetY = Ref.IntRef()
        animatorY.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
                lastOffsetY.element = offsetProvider.getOffsetY()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Uses the same delta scheme for Y, passing isFromTouch along with each delta.
        animatorY.addUpdateListener(XAnimUpdateListener(this, lastOffsetY))
        animatorY.interpolator = DecelerateInterpolator()

        gestureCallback = object : GestureHandlerBase.GestureCallback {
            override fun onScrollX(scrollX: Int) {
                listener?.onOffsetXChanged(scrollX)
            }

            override fun onScrollY(scrollY: Int, flag: Boolean) {
                listener?.onOffsetYChanged(scrollY, flag)
            }

            // Called on every drag step, so any running snap or fling stops and the drag alone
            // moves the offsets.
            override fun onMoveBegin() {
                animatorX.cancel()
                animatorY.cancel()
            }

            override fun onSmoothScrollX(offsetX: Int, duration: Long) {
                // Cancel comes first: cancelling a running animator also calls onAnimationEnd, so
                // the previous snap listener removes itself, and the new start offset is read
                // after the animator has stopped.
                animatorX.cancel()
                val curOffsetX = offsetProvider.getOffsetX()
                LogDelegator.d("GestureAnimHandler", "xSmoothScrollTo curOffsetX=$curOffsetX, toOffsetX=$offsetX")
                // Added for each scroll and removed by itself on end, so listeners do not pile up
                // on animatorX.
                animatorX.addListener(XSnapEndListener(this@GestureAnimHandler, offsetX))
                animatorX.setIntValues(curOffsetX, offsetX)
                animatorX.duration = duration
                animatorX.start()
            }

            override fun onSmoothScrollY(offsetY: Int, duration: Long, fromTouch: Boolean) {
                LogDelegator.d("GestureAnimHandler", "onYSmoothTo toYOffset=$offsetY")
                smoothScrollY(offsetY, duration, fromTouch)
            }

            // Snaps X after any gesture that did not fling horizontally. If roundToStep returns
            // the current offset, no animation starts and no page check runs.
            override fun onGestureEnd() {
                val curOffsetX = offsetProvider.getOffsetX()
                val pageWidth = offsetProvider.getPageWidth()
                val toOffsetX = IntRounding.roundToStep(curOffsetX, pageWidth)
                if (toOffsetX != curOffsetX) {
                    animatorX.setIntValues(curOffsetX, toOffsetX)
                    animatorX.addListener(YSnapEndListener(this@GestureAnimHandler, toOffsetX))
                    // A fixed 200 ms snap, unlike a horizontal fling, whose duration comes from
                    // pxToDistance.
                    animatorX.duration = 200L
                    animatorX.start()
                }
            }
        }
        gestureTracker.callback = gestureCallback
    }

    /**
     * Null events are ignored; every other event goes into the velocity tracker before it is
     * handled.
     */
    fun onTouchEvent(event: MotionEvent?, fromTouch: Boolean) {
        if (event != null) {
            gestureTracker.fromTouch = fromTouch
            gestureTracker.velocityTracker.addMovement(event)
            // Masking with 255 drops the pointer index bits, so secondary pointer actions match
            // none of these cases.
            when (event.action and 255) {
                MotionEvent.ACTION_DOWN -> {
                    gestureTracker.downX = event.x
                    gestureTracker.downY = event.y
                    // pendingDown makes the first MOVE only record a start point, so the movement
                    // between the down point and that MOVE is never reported.
                    gestureTracker.pendingDown = true
                    gestureTracker.hasMoved = false
                    // Lets the tracker snapshot the X offset that checkOnMovePage later compares
                    // against.
                    gestureTracker.onDown(gestureTracker.downX, gestureTracker.downY)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (CalendarUtils.isBeyondTouchSlop(gestureTracker.downX, gestureTracker.downY, event.x, event.y)) {
                        // Stays true until UP or CANCEL; this is what isScrolling reports.
                        gestureTracker.hasMoved = true
                    }
                    if (gestureTracker.pendingDown) {
                        gestureTracker.lastX = event.x
                        gestureTracker.lastY = event.y
                        gestureTracker.pendingDown = false
                    } else {
                        val dx = event.x - gestureTracker.lastX
                        val dy = event.y - gestureTracker.lastY
                        if (Math.abs(dx) > 0.0f || Math.abs(dy) > 0.0f) {
                            if (gestureTracker.scrollDirection == 0) {
                                // The axis is locked on the first non-zero step, and ties go
                                // horizontal; for example, dx=3 and dy=-5 give 2 (vertical).
                                gestureTracker.scrollDirection = if (Math.abs(dy) > Math.abs(dx)) 2 else 1
                            }
                            gestureTracker.callback?.onMoveBegin()
                            when (gestureTracker.scrollDirection) {
                                // Deltas are negated and truncated, so dx=-2.7 sends onScrollX(2).
                                // lastX still takes the exact position, so the fraction is lost.
                                1 -> gestureTracker.callback?.onScrollX(-dx.toInt())
                                2 -> gestureTracker.callback?.onScrollY(-dy.toInt(), gestureTracker.fromTouch)
                            }
                        }
                        gestureTracker.lastX = event.x
                        gestureTracker.lastY = event.y
                    }
                }
                MotionEvent.ACTION_UP -> {
                    var end = true
                    val action = event.getPointerId(0)
                    // Velocity is in pixels per second, capped at 8000.
                    gestureTracker.velocityTracker.computeCurrentVelocity(1000, 8000.0f)
                    val xv = gestureTracker.velocityTracker.getXVelocity(action)
                    val yv = gestureTracker.velocityTracker.getYVelocity(action)
                    // A fling needs more than 300 on either axis, but the locked axis decides
                    // which fling runs.
                    if ((Math.abs(yv) > 300.0f || Math.abs(xv) > 300.0f) && gestureTracker.scrollDirection == 1) {
                        gestureTracker.onFlingX(xv)
                        // A horizontal fling snaps by itself, so onGestureEnd is skipped. After a
                        // vertical fling or a slow release, onGestureEnd still snaps X.
                        end = false
                    } else if ((Math.abs(yv) > 300.0f || Math.abs(xv) > 300.0f) && gestureTracker.scrollDirection == 2) {
                        gestureTracker.onFlingY(yv)
                    }
                    if (end) {
                        gestureTracker.callback?.onGestureEnd()
                    }
                    // Reset so the next gesture starts with no locked axis.
                    gestureTracker.pendingDown = false
                    gestureTracker.hasMoved = false
                    gestureTracker.scrollDirection = 0
                }
                MotionEvent.ACTION_CANCEL -> {
                    // A cancel snaps X like a slow release but never flings.
                    gestureTracker.callback?.onGestureEnd()
                    gestureTracker.pendingDown = false
                    gestureTracker.hasMoved = false
                    gestureTracker.scrollDirection = 0
                }
            }
        }
    }

    /**
     * Cancels any running vertical animation and sets isFromTouch before starting, so every frame
     * carries the new flag.
     */
    fun smoothScrollY(offsetY: Int, duration: Long, fromTouch: Boolean) {
        animatorY.cancel()
        isFromTouch = fromTouch
        val curOffsetY = offsetProvider.getOffsetY()
        animatorY.setIntValues(curOffsetY, offsetY)
        animatorY.duration = duration
        animatorY.start()
    }

    /**
     * True only from the moment isBeyondTouchSlop reports true until the next UP or CANCEL.
     */
    val isScrolling: Boolean get() = gestureTracker.hasMoved

    companion object {
        /**
         * Pages are offsets divided by the page width with integer division. The down-time
         * snapshot from getOffset is compared with the target; for example, width 1080, down
         * offset 2160 (page 2) and target 1080 (page 1) give onPageChanged(true).
         */
        fun checkOnMovePage(handler: GestureAnimHandler, toOffsetX: Int) {
            val pageWidth = handler.offsetProvider.getPageWidth()
            val toPage = toOffsetX / pageWidth
            val curPage = handler.gestureTracker.getOffset() / pageWidth
            if (curPage != toPage) {
                handler.listener?.onPageChanged(curPage > toPage)
            }
            LogDelegator.d("GestureAnimHandler", "checkOnMovePage downPage=$curPage, nextPage=$toPage, downOffsetX=${handler.gestureTracker.getOffset()}, toOffsetX=$toOffsetX")
        }
    }

    /**
     * Empty defaults for three callbacks, so subclasses supply only onAnimationEnd.
     */
    abstract class SimpleAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}
    }
}
