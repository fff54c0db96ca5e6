package com.zalvolia.android.ecp.ui.floatbubble

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * A view shown over every screen of the app in its own window (an application overlay), kept
 * under a tag. With a drag mode other than 0 it follows the finger and stays inside the outer
 * offsets; the root can be hidden and shown again without removing the window.
 */
class FloatBubble private constructor(private val application: Application) {
    private val windowManager = application.getSystemService(WindowManager::class.java)
    // A move past the touch slop is taken from the content as a drag; a tap still reaches it.
    private val root = object : FrameLayout(application) {
        override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                lastX = event.rawX
                lastY = event.rawY
            }
            return dragMode != 0 && event.actionMasked == MotionEvent.ACTION_MOVE &&
                hypot(event.rawX - lastX, event.rawY - lastY) > ViewConfiguration.get(context).scaledTouchSlop
        }
    }
    private val views = HashMap<String, View>()
    private val params = WindowManager.LayoutParams(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT
    )
    private var dragMode = 0
    private var touchMode = 0
    private var animationMode = 0
    private val outer = IntArray(4)
    private var shown = false
    private var lastX = 0f
    private var lastY = 0f

    fun getFloatView(tag: String): View? = views[tag]

    fun isShown(): Boolean = shown

    fun isShowFloatRootView(): Boolean = shown && root.visibility == View.VISIBLE

    fun goneFloatRootView() {
        root.visibility = View.GONE
    }

    fun visibleFloatRootView() {
        root.visibility = View.VISIBLE
    }

    fun setDragMode(mode: Int): FloatBubble = apply { dragMode = mode }

    fun setTouchMode(mode: Int): FloatBubble = apply { touchMode = mode }

    fun setAnimationMode(mode: Int): FloatBubble = apply { animationMode = mode }

    fun setGravity(gravity: Int, x: Int, y: Int): FloatBubble = apply {
        params.gravity = gravity
        params.x = x
        params.y = y
    }

    /** Distances, in pixels, that a drag keeps from the left, top, right and bottom edges. */
    fun setOuterOffset(left: Int, top: Int, right: Int, bottom: Int): FloatBubble = apply {
        outer[0] = left; outer[1] = top; outer[2] = right; outer[3] = bottom
    }

    /** Moves the start position by x and y dp. */
    fun setAxis(x: Int, y: Int): FloatBubble = apply {
        val density = application.resources.displayMetrics.density
        params.x += (x * density).toInt()
        params.y += (y * density).toInt()
    }

    fun setSupportHardware(support: Boolean): FloatBubble = apply {
        if (support) params.flags = params.flags or WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show(): FloatBubble = apply {
        if (shown) return@apply
        if (dragMode != 0) root.setOnTouchListener(DragListener())
        windowManager.addView(root, params)
        shown = true
    }

    fun dismiss() {
        if (!shown) return
        shown = false
        windowManager.removeViewImmediate(root)
    }

    private inner class DragListener : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    val metrics = application.resources.displayMetrics
                    // With END gravity x grows leftwards.
                    val sign = if (params.gravity and Gravity.END == Gravity.END) -1 else 1
                    val minX = if (sign < 0) outer[2] else outer[0]
                    params.x = (params.x + sign * (event.rawX - lastX)).toInt()
                        .coerceIn(minX, (metrics.widthPixels - outer[0] - outer[2] - root.width + minX).coerceAtLeast(minX))
                    params.y = (params.y + (event.rawY - lastY)).toInt()
                        .coerceIn(outer[1], (metrics.heightPixels - outer[3] - root.height).coerceAtLeast(outer[1]))
                    lastX = event.rawX
                    lastY = event.rawY
                    windowManager.updateViewLayout(root, params)
                }
            }
            // Consuming the down lets the moves that follow arrive here.
            return event.actionMasked == MotionEvent.ACTION_DOWN
        }
    }

    companion object {
        /** A bubble for the whole app that holds [view] under [tag]; show() puts it on screen. */
        fun makeGlobalFloat(application: Application, view: View, tag: String): FloatBubble {
            return FloatBubble(application).apply {
                views[tag] = view
                root.addView(view)
            }
        }
    }
}
