/*
 * Asks the user to confirm clearing search history before anything is deleted, using an
 * ActionDialog built on the fragment's activity. Cancel goes to the shared DismissDialogListener,
 * and confirm goes to a ConfirmClearHistoryListener bound to the same fragment.
 */
package app.search.pager;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ActionDialog;
import app.dialog.ButtonStyle;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.search.impl.AllTypeSearchFragment;

public final class ClearHistoryClickListener implements View.OnClickListener {
    public final AllTypeSearchFragment fragment;
    public ClearHistoryClickListener(AllTypeSearchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The dialog is shown only when PatchProxy.proxy reports isSupported as false; otherwise
        // the click does nothing here.
        if (!PatchProxy.proxy(new Object[]{fragment, it}, null, null, true, 13891).isSupported) {
            FragmentActivity activity = fragment.requireActivity();
            ActionDialog.Builder builder = new ActionDialog.Builder(activity);
            builder.setMessage(R.string.search_delete_confirm);
            builder.addActionRes(R.string.ui_cancel, ButtonStyle.WHITE_LEFT_BOTTOM_ALT, DismissDialogListener.INSTANCE);
            builder.addActionRes(R.string.ui_confirm, ButtonStyle.WHITE_RIGHT_BOTTOM, new ConfirmClearHistoryListener(fragment));
            builder.create().show();
        }
    }
}
