/*
 * Observer that drives the create-class screen from each result value. CREATING shows a
 * non-cancelable loading dialog kept in the activity's dialog field. SUCCESS dismisses that
 * dialog, shows a success toast and finishes the activity. Any other value dismisses the dialog
 * and shows a failure toast. The later two branches can only dismiss a dialog that an earlier
 * CREATING value stored.
 */
package app.classmanagement;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.dialog.LoadingDialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.CreateGradeActivity;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.CreateResultEnum;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

import kotlin.Unit;

public final class CreateResultObserver implements Observer<CreateResultEnum> {
    
    public final CreateGradeActivity activity;

    public CreateResultObserver(CreateGradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CreateResultEnum createResultEnum) {
        if (PatchProxy.proxy(new Object[]{activity, createResultEnum}, null, null, true, 4198).isSupported) {
            return;
        }
        // A null value is ignored, so the dialog and the screen stay as they are.
        if (createResultEnum != null) {
            // Maps the enum to a branch code: CREATING gives 1, SUCCESS gives 2, and every other
            // value gives 3. The failure branch is therefore the default for any value that is not
            // one of the first two.
            int i = createResultEnum == CreateResultEnum.CREATING ? 1 : createResultEnum == CreateResultEnum.SUCCESS ? 2 : 3;
            if (i == 1) {
                // the loading dialog is created once and reused
                if (activity.dialog == null) {
                    LoadingDialog loadingDialog = new LoadingDialog(activity);
                    // Not cancelable, so the back key cannot close it; only a later SUCCESS or
                    // failure value dismisses it.
                    loadingDialog.setCancelable(false);
                    loadingDialog.setTipText(com.zalvolia.android.ecp.ui.extension.RExtensionsKt.getString(R.string.ecp_class_management_impl_create_class_creating));
                    Unit unit = Unit.INSTANCE;
                    activity.dialog = loadingDialog;
                } 
                Dialog junior2 = activity.dialog;
                if (junior2 != null) {
                    junior2.show();
                }
            } else if (i == 2) {
                Dialog junior3 = activity.dialog;
                if (junior3 != null) {
                    junior3.dismiss();
                } 
                CenterToast.showTopToast(com.zalvolia.android.ecp.ui.extension.RExtensionsKt.getString(R.string.ecp_class_management_impl_create_class_success), ToastDrawable.TYPE_NONE, 0);
                // Only the success branch finishes the activity; after a failure the screen stays
                // open and the dialog is closed.
                activity.finish();
            } else if (i == 3) {
                Dialog junior4 = activity.dialog;
                if (junior4 != null) {
                    junior4.dismiss();
                } 
                CenterToast.showTopToast(com.zalvolia.android.ecp.ui.extension.RExtensionsKt.getString(R.string.ecp_class_management_impl_create_class_fail), ToastDrawable.TYPE_NONE, 0);
            } 
        } 
    }
}
