package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementGroupFragment$initView$1;

import app.dialog.ActionDialog;

/**
 * Single shared, stateless instance. The button only dismisses the dialog.
 */
public final class ClassManagementGroupDialogListener implements ActionDialog.ButtonClickListener {
    public static final ClassManagementGroupDialogListener INSTANCE = new ClassManagementGroupDialogListener();

    @Override
    public final void onClick(ActionDialog actionDialog, int i) {
        // The proxy check is keyed on ClassManagementGroupFragment$initView$1's
        // changeQuickRedirect.
        if (!PatchProxy.proxy(new Object[]{actionDialog, new Integer(i)}, null,
                ClassManagementGroupFragment$initView$1.changeQuickRedirect, true, 4027).isSupported) {
            actionDialog.dismiss();
        }
    }
}
