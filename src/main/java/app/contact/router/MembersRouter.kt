/*
 * Opens the members screen through SmartRouter and passes the given loader as a route parameter
 * under a fixed key.
 */
package app.contact.router

import android.content.Context
import com.bytedance.router.SmartRouter
import com.zalvolia.android.ecp.contact.impl.ui.member.data.MembersLoader

object MembersRouter {

  fun openMembers(context: Context, loader: MembersLoader) {
    SmartRouter.buildRoute(context, "//contacts/members")
      .withParam("key_members_loader", loader)
      .open()
  }

}
