/*
 * Extends the Lottie view so that it frees its composition's image bitmaps and its drawable when
 * an animation ends or is cancelled, or when the host FragmentActivity reaches ON_DESTROY.
 * Construction reads the autoClean attribute, registers the view as an observer of the activity's
 * lifecycle, and registers it as its own animator listener. End and cancel go through
 * checkRecycle, which posts onDestroy to the main looper. onDestroy detaches the observer,
 * recycles the bitmaps, calls the base class's private clearComposition by reflection and drops
 * the drawable. getLottieDrawable reads a private field of the base class by reflection in the
 * same way.
 */
package com.zalvolia.android.ecp.ui.lottie

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.R
import app.animation.UiUtils
import java.lang.reflect.InvocationTargetException

class RecycleLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        EcpLottieView(context, attrs, defStyleAttr), LifecycleObserver, Animator.AnimatorListener {

    /**
     * Public view of autoRecycleWhenFinish. Setting it to false stops end and cancel from
     * releasing anything, but ON_DESTROY still calls onDestroy.
     */
    var autoClean: Boolean
        get() {
            return autoRecycleWhenFinish
        }
        set(value) {
            autoRecycleWhenFinish = value
        }

    private var autoRecycleWhenFinish = true

    init {
        // The attribute array has a single entry, so index 0 is autoClean; if the attribute is
        // absent, the value is true.
        val ta = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.autoClean))
        try {
            autoRecycleWhenFinish = ta.getBoolean(0, true)
        } finally {
            ta.recycle()
        }

        // This is null when no FragmentActivity is found from the context; the view then releases
        // resources only through end or cancel.
        val lifecycle = findLifecycle()
        lifecycle?.addObserver(this)

        this.addAnimatorListener(this)
    }

    /**
     * auto release cache when anim finish
     */
    private fun checkRecycle() {
        if (autoRecycleWhenFinish) {
            // onDestroy runs in a posted callback, not inside the listener call, so the animator's
            // current dispatch finishes before the composition is torn down.
            val lottieView = this

            // 在下一个循环处理
            Handler(Looper.getMainLooper()).postDelayed({
                lottieView.onDestroy()
            }, 2)
        }
    }

    /**
     * releases the bitmaps of the composition's images
     */
    private fun clearLottieCache() {
        // onDestroy already holds this monitor when it calls here, and Kotlin's synchronized is
        // reentrant, so the nested lock does not block.
        synchronized(this) {
            val comp = composition
            if (comp != null && comp.images != null) {

                for (kv in comp.images.entries) {
                    val i = kv.value
                    if (i.bitmap != null) {
                        i.bitmap!!.recycle()
                        // Nulling the reference means a second release (end followed by
                        // ON_DESTROY) skips bitmaps that are already recycled.
                        i.bitmap = null
                    }
                }
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationEnd(animation: Animator?) {
        checkRecycle()
    }

    override fun onAnimationCancel(animation: Animator?) {
        // A cancelled animation is released just like one that finished.
        checkRecycle()
    }

    override fun onAnimationStart(animation: Animator?) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun onDestroy() {
        setLayerType(View.LAYER_TYPE_NONE, null)

        val lifecycle = findLifecycle()
        // onDestroy can run twice (once after end and once at ON_DESTROY); removing an observer
        // that is already gone has no effect.
        lifecycle?.removeObserver(this)

        synchronized(this) {
            clearLottieCache()

            // 使用反射
            try {
                // The lookup is on LottieAnimationView because getDeclaredMethod sees only methods
                // declared by that exact class, not by this subclass. On failure a warning is
                // logged and cleanup continues.
                var clearCompositionMethod = LottieAnimationView::class.java.getDeclaredMethod("clearComposition")
                clearCompositionMethod.setAccessible(true)
                clearCompositionMethod.invoke(this)
            }catch (e:NoSuchMethodException){
                LogDelegator.w(TAG,"Exception" + e)
            }catch (e: IllegalAccessException){
                LogDelegator.w(TAG,"Exception" + e)
            }catch (e: InvocationTargetException){
                LogDelegator.w(TAG,"Exception" + e)
            }

            // This runs even if the reflective call failed.
            setImageDrawable(null)
        }
    }

    private fun findLifecycle(): Lifecycle? {
        val activity =
                UiUtils.findContextByType(context, FragmentActivity::class.java) as FragmentActivity?
        var activityLife: Lifecycle? = null
        if (activity != null) {
            activityLife = activity.lifecycle
        }
        return activityLife
    }

    public fun getLottieDrawable(): LottieDrawable? {
        // 使用反射
        var lottieDrawable:LottieDrawable? = null
        try {
            // Returns null and logs a warning when the field cannot be found or read.
            var lottieDrawableField = LottieAnimationView::class.java.getDeclaredField("lottieDrawable")
            lottieDrawableField.setAccessible(true)
            lottieDrawable = lottieDrawableField.get(this) as LottieDrawable?
        }catch (e:NoSuchFieldException){
            LogDelegator.w(TAG,"Exception" + e)
        }catch (e: IllegalAccessException){
            LogDelegator.w(TAG,"Exception" + e)
        }catch (e: InvocationTargetException){
            LogDelegator.w(TAG,"Exception" + e)
        }
        return lottieDrawable
    }

    companion object {
        private const val TAG = "EcpLottieView"
    }
}
