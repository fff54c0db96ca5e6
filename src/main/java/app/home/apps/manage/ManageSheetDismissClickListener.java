/*
 * Closes the apps-manage bottom sheet when its bound view is clicked, unless PatchProxy reports
 * the call as supported.
 */
package app.home.apps.manage;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.dialog.AppsManageSheetDialog;
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment;

public final class ManageSheetDismissClickListener implements View.OnClickListener {
    public final AppsManageSheetDialog dialog;

    public ManageSheetDismissClickListener(AppsManageSheetDialog appsManageSheetDialog) {
        this.dialog = appsManageSheetDialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The field is assigned to its RoundTopBottomSheetDialogFragment type, and that type's
        // dismiss() closes the sheet.
        RoundTopBottomSheetDialogFragment sheetDialog = this.dialog;
        if (!PatchProxy.proxy(new Object[]{sheetDialog, view}, null, null, true, 7668).isSupported) {
            sheetDialog.dismiss();
        }
    }
}
