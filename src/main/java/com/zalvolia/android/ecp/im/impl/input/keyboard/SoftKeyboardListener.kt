/*
 * Tracks the soft keyboard through global layout passes on the activity's decor view, using a
 * SoftKeyboardLayoutListener that is handed this object. This object holds the keyboard height and
 * the list of listeners to notify. The constructor registers for lifecycle events and installs the
 * layout listener straight away. On ON_DESTROY, removeListener clears and drops the weak activity
 * reference.
 */
package com.zalvolia.android.ecp.im.impl.input.keyboard

import android.annotation.SuppressLint
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.im.input.touch.SoftKeyboardLayoutListener
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
class SoftKeyboardListener(activity: Activity, lifecycle: Lifecycle) : LifecycleObserver {

    interface KeyboardHeightListener {
        fun keyBoardShow(keyboardHeight: Int)
        fun keyBoardHide(keyboardHeight: Int)
    }

    /**
     * Held weakly so the activity is not kept alive by this object. It is null after ON_DESTROY.
     */
    var activityRef: WeakReference<Activity>? = null
    @JvmField
    var keyboardHeight: Int = 0

    @JvmField
    var keyboardHeightListeners = ArrayList<KeyboardHeightListener>()

    init {
        activityRef = WeakReference(activity)
        lifecycle.addObserver(this)
        initKeyboardHeightObserver(activityRef?.get())
    }

    /**
     * This clears only the reference. The global layout listener added at construction is not
     * removed here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeListener() {
        activityRef?.clear()
        activityRef = null
    }

    private fun initKeyboardHeightObserver(activity: Activity?) {
        // If the weak reference has already resolved to null, nothing is installed.
        if (activity == null)
            return
        val rootView = activity.window.decorView
        val viewTreeObserver = rootView.viewTreeObserver
        val listener = SoftKeyboardLayoutListener(rootView, this)
        viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

}
