/*
 * Reacts to activity pause and resume by posting to client.b_3 on the client that b.c returns for
 * the activity, doing nothing while that client's a is null. On resume, a false i becomes true and
 * message 0 is sent, or, when i is already true, a set h is cleared and message 3 is sent. On
 * pause, while i is true, j is posted 30 seconds ahead and message 2 is sent. The other callbacks
 * are empty.
 */
package com.zalvolia.android.ecp.push.impl

import android.app.Activity
import android.app.Application
import android.os.Bundle
import g.e.f0.s0.c_2
import g.x.b.m.a.b

/**
 * Tells the red badge client when the app goes to the foreground or background.
 */
internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}



  override fun onActivityPaused(activity: Activity) {
    val client = b.c(activity)
    if (client.a != null) {
      if (client.i) {
        // 30000L is in milliseconds, so j runs 30 seconds after a pause unless the next resume
        // removes it first.
        client.b_3.postDelayed(client.j, 30000L)
        client.b_3.sendEmptyMessage(2)
      }
      if (c_2.a) {
        c_2.a("RedBadgeControlClient", "onPause AppAlive = ${client.i}")
      }
    }
  }

  override fun onActivityResumed(activity: Activity) {
    val client = b.c(activity)
    if (client.a != null) {
      if (!client.i) {
        client.i = true
        client.b_3.sendEmptyMessage(0)
      } else if (client.h) {
        client.h = false
        client.b_3.sendEmptyMessage(3)
      }
      if (c_2.a) {
        c_2.a("RedBadgeControlClient", "onResume mAppAlive = ${client.i}")
      }
      // Runs on every resume with a non-null a, so a j posted by the last pause never fires if an
      // activity resumes within 30 seconds.
      client.b_3.removeCallbacks(client.j)
    }
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


  override fun onActivityDestroyed(activity: Activity) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivityStopped(activity: Activity) {}
}
