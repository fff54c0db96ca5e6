/*
 * Handles the save tap in the apps manage sheet by rebuilding a card from the sheet's model and
 * comparing it with the original card. An unchanged list just closes the sheet. A changed list
 * shows a loading dialog and hands the card to ManageDialogHelper, and ManageDialogCallback closes
 * the sheet once the update finishes. Without a current member, no loading dialog is shown and
 * nothing is saved.
 */
package app.home.apps.manage

import android.view.View
import app.dialog.LoadingDialog
import com.bytedance.edu.log.api.LogDelegator
import com.zalvolia.android.ecp.home.dialog.AppsManageSheetDialog
import com.zalvolia.android.ecp.userinfo.UserInfoDelegate

class SaveClickListener(private val dialog: AppsManageSheetDialog) : View.OnClickListener {
  override fun onClick(view: View) {
    run {
      val card = dialog.appsModel.toCard()
      // the card differs when its size or any app at the same position changed
      val isDiff = if (card.applicationList.size == dialog.originalCard.applicationList.size) {
        val applicationList = card.applicationList
        val originalList = dialog.originalCard.applicationList
        var isSame = true
        for (i in applicationList.indices) {
          // Elements are compared pairwise with equals, so the same apps in a different order
          // count as a change.
          if (applicationList[i] != originalList[i]) {
            isSame = false
            break
          }
        }
        !isSame
      } else {
        true
      }
      if (!isDiff) {
         LogDelegator.d("AppsManageSheetDialog", "isDiff false")
         // nothing change, close dialog
         dialog.dismiss()
      } else {
        val member = UserInfoDelegate.currentMemberInfo()
        val setup: (LoadingDialog) -> Unit = { loading -> loading.show() }
        if (dialog.loadingDialog == null) {
          // The loading dialog is created once and stored on the sheet, so ManageDialogCallback
          // can later dismiss it.
          dialog.loadingDialog = dialog.context?.let { context -> LoadingDialog(context) }
        }
        if (member != null) {
          dialog.loadingDialog?.let(setup)
        }

        if (member != null) {
          ManageDialogHelper.saveCommonAppCard(dialog.appsModel.toCard(), member, ManageDialogCallback(dialog))
        }
      }
    }
  }
}
