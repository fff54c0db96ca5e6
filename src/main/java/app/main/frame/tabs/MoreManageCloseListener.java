/*
 * Closes the more-manage dialog on a click by running the fragment's dismiss callback, if one is
 * set. The click first goes through the patch proxy, and the callback runs only when the proxy
 * reports no replacement.
 */
package app.main.frame.tabs;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.ui.MoreManageDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MoreManageCloseListener implements View.OnClickListener {
    public final MoreManageDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MoreManageDialogFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 12492).isSupported) {
            Function0<Unit> onClose = fragment.getDismissCallback();
            // If the fragment has no callback set, the click does nothing.
            if (onClose != null) {
                onClose.invoke();
            }
        }
    }

    public MoreManageCloseListener(MoreManageDialogFragment fragment) {
        this.fragment = fragment;
    }
}
