/*
 * Keeps live activities in insertion order; adding one twice or removing an absent one changes
 * nothing.
 */
package app.ui.base

import android.app.Activity

object ActivityStack {
  private val activities: MutableSet<Activity> = linkedSetOf()

  val activityList: Set<Activity>
    get() = activities

  fun add(activity: Activity) {
    activities.add(activity)
  }

  fun remove(activity: Activity) {
    activities.remove(activity)
  }

}
