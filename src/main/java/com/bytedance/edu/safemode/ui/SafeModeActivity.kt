/*
 * This screen is shown during safe mode. It can set a layout passed in the intent and shows a long
 * toast. After a five-second countdown it runs pm clear on its own package, which wipes the app's
 * data. Back presses are ignored, so the screen cannot be left before the clear runs.
 */
package com.bytedance.edu.safemode.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer

class SafeModeActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A value equal to defaultId means the extra was missing, so no content view is set.
    val layoutId = intent.getIntExtra("layout_id", defaultId)
    if (layoutId != defaultId) {
      setContentView(layoutId)
    }

    // 定时完成清除缓存功能，要求App重启
    ClearDataTimer().start()
    Toast
        .makeText(applicationContext, "检测到连续多次启动,正在尝试自动修复,完成后请重启应用....", Toast.LENGTH_LONG)
        .show()
  }

  inner class ClearDataTimer : CountDownTimer(5 * 1000, 1000) {

    override fun onFinish() {
      val packageName = this@SafeModeActivity.packageName
      val runtime = Runtime.getRuntime()
      // The timer's onTick does nothing, so this is the only action the countdown takes.
      runtime.exec("pm clear $packageName")
    }

    override fun onTick(millisUntilFinished: Long) {

    }
  }

  override fun onBackPressed() {
    /* do nothing */
  }

  open override fun onStop() {
    this.callSuperOnStop()
    // After the normal stop, this dispatches pre-draw on the decor view if the transition
    // optimizer has a context. Any exception from that step is swallowed.
    if (EnterTransitionCrashOptimizer.getContext() != null) {
      try {
        // Run pending pre-draw listeners while the transition optimizer is active
        val decorView: View = getWindow().getDecorView()
        decorView.getViewTreeObserver().dispatchOnPreDraw()
      } catch (e: Throwable) {
        //ignore
      }
    }
  }

  fun callSuperOnStop() {
    super.onStop()
  }

  companion object {
    const val defaultId = 0
  }
}
