package app.webview.announcement;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog$buildMoreActionList$2$1;
import com.zalvolia.android.ecp.webview.dialog.WebMoreDialog$buildMoreActionList$2$1$1$3$1;
import com.zalvolia.android.webview.api.WebItemData;

import app.animation.UiUtils;
import app.dialog.ActionDialog;

public final class ShowItemAction implements ActionDialog.ButtonClickListener {
    public final FragmentActivity activity;
    public final WebItemData item;

    @Override
    public final void onClick(ActionDialog dialog, int position) {
        if (!PatchProxy.proxy(new Object[]{activity, item, dialog, new Integer(position)}, null,
                WebMoreDialog$buildMoreActionList$2$1.changeQuickRedirect, true, 16703).isSupported) {
            // The dialog closes first. The work is then launched in the activity's lifecycle
            // scope, so it is cancelled when that lifecycle ends.
            dialog.dismiss();
            UiUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity),
                    new WebMoreDialog$buildMoreActionList$2$1$1$3$1(item),
                    new ItemActionCallback(item, activity));
        }
    }

    public ShowItemAction(FragmentActivity activity, WebItemData item) {
        this.activity = activity;
        this.item = item;
    }

}
