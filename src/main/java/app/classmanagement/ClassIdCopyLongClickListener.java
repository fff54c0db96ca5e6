/*
 * On a long press, reads the current class from the detail view model's state and copies its
 * numeric id to the clipboard. The localized copy string serves as both the clipboard label and
 * the toast text. The press is reported as consumed unless PatchProxy supplies a different result.
 */
package app.classmanagement;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.classmanagement.impl.ClassManagementDetailFragment;
import com.zalvolia.android.ecp.clazz.model.ManagementClass;
import com.zalvolia.android.ecp.ui.extension.RExtensionsKt;
import com.zalvolia.android.ecp.ui.toast.CenterToast;

import app.deeplink.util.AppHelper;
import com.airbnb.mvrx.StateContainerKt;

public final class ClassIdCopyLongClickListener implements View.OnLongClickListener {
    public final ClassManagementDetailFragment fragment;

    @Override
    public final boolean onLongClick(View view) {
        ClassManagementDetailFragment classManagementDetailFragment = this.fragment;
        boolean consumed = true;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{classManagementDetailFragment, view}, null, null, true, 3824);
        if (result.isSupported) {
            consumed = (Boolean) result.result;
        } else {
            // withState hands back the current state snapshot; a null class info means nothing is
            // copied and no toast appears.
            ManagementClass managementClass = StateContainerKt.withState(classManagementDetailFragment.getClassManagementDetailViewModel(), state -> state).getClassInfo();
            if (managementClass != null) {
                // The long id becomes its decimal text; for example 123456 is copied as "123456".
                String str = Long.valueOf(managementClass.iD).toString();
                if (str != null) {
                    String string = RExtensionsKt.getString(R.string.ecp_class_management_impl_detail_id_copy);
                    // The view's context is used for the clipboard, so the view must still be
                    // attached to a context when pressed.
                    AppHelper.setClipboardText(view.getContext(), string, str);
                    CenterToast.showTopToast(string, com.zalvolia.android.ecp.ui.toast.ToastDrawable.TYPE_NONE, 0);
                }
            }
        }
        return consumed;
    }

    public ClassIdCopyLongClickListener(ClassManagementDetailFragment classManagementDetailFragment) {
        this.fragment = classManagementDetailFragment;
    }
}
