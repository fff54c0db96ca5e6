/*
 * Observes a lifecycle and only writes fixed debug lines on resume, pause and destroy; it holds no
 * player, so these events start, pause or release no sound.
 */
package com.zalvolia.android.ecp.ui.sound

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.edu.log.api.LogDelegator

class VoiceTipsPlayer : LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun resume() {
    LogDelegator.d("VoiceTipsPlayer", "resume  mp null isResume false")
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun pause() {
    LogDelegator.d("VoiceTipsPlayer", "pause  mp " + null)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onDestroy() {
    LogDelegator.d("VoiceTipsPlayer", "onDestroy")
  }
}
