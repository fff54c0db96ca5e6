/*
 * Saves an edited application card for a member in two steps. It first hands the card to
 * CommonAppCacheDelegate under a fixed mark, then requests a full server update of the common app
 * info, and the outcome is reported to the given callback.
 */
package app.home.apps.manage

import com.zalvolia.android.ecp.home.viewModel.commonapp.CommonAppCacheDelegate
import com.zalvolia.android.ecp.home.viewModel.commonapp.ICommonAppCache
import com.zalvolia.android.ecp.model.ApplicationCard
import com.zalvolia.android.ecp.model.MemberInfo

object ManageDialogHelper {
  fun saveCommonAppCard(
    card: ApplicationCard,
    member: MemberInfo,
    callback: ICommonAppCache.UpdateCallback
  ) {
    val mark = "home_page_store_group"
    CommonAppCacheDelegate.setCommonAppCard(
      mark,
      member,
      card
    )
    CommonAppCacheDelegate.fullUpdateServerCommonAppInfo(
      card,
      member,
      callback
    )
  }
}
