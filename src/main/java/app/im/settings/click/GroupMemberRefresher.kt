/*
 * Runnable that resets whichever item the GroupMemberActivity's adapter holds as swiped, after two
 * proxy checks that can each end the run early.
 */
package app.im.settings.click

import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupMemberActivity

class GroupMemberRefresher(private val activity: GroupMemberActivity): Runnable {

  override fun run() {
      val proxy =
          PatchProxy.proxy(arrayOf(activity), null, null, true, 10877)
      if (proxy.isSupported) {
          return
      }

      val adapter = activity.adapter
      val adapterProxy = PatchProxy.proxy(arrayOfNulls<Any>(0), adapter, null, false, 10818)
      if (adapterProxy.isSupported) {
          return
      }

      // With no swiped item nothing happens; otherwise the item and its own position go to
      // applySwipeReset.
      adapter.swipedItem?.run {
          adapter.applySwipeReset(this, this.position, true)
      }
  }

}
