/*
 * Lifecycle observer with one handler, invoked when the observed owner reaches the ON_DESTROY
 * event.
 */
package com.zalvolia.android.ecp.ui.keyboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardVisibilityObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }

}
