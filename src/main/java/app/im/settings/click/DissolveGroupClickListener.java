/*
 * Click handler for the dissolve-group entry that shows a cancelable confirmation dialog with a
 * cancel action and a dissolve action. Cancel only closes the dialog through CancelDialogListener.
 * Dissolve goes to DissolveGroupConfirmListener, which carries out the request for the same
 * activity.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.GroupChatSettingsActivity;

import app.dialog.ActionDialog;
import app.dialog.ButtonStyle;

public final class DissolveGroupClickListener implements View.OnClickListener {

    public final GroupChatSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        GroupChatSettingsActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10865).isSupported) {
            ActionDialog.Builder builder = new ActionDialog.Builder(activity);
            builder.setCancelable(true);
            builder.setTitle(R.string.im_dialog_dissolve_group_title);
            builder.setMessage(R.string.im_dialog_dissolve_group_content);
            builder.addActionRes(R.string.im_cancel, ButtonStyle.WHITE_LEFT_BOTTOM_ALT, CancelDialogListener.INSTANCE);
            // The confirm action is added after cancel and uses the danger button style, and its
            // listener keeps a reference to this activity.
            builder.addActionRes(R.string.im_dissolve, new DangerRoundedButtonStyle(), new DissolveGroupConfirmListener(activity));
            builder.create().show();
        }
    }

    public DissolveGroupClickListener(GroupChatSettingsActivity groupChatSettingsActivity) {
        this.activity = groupChatSettingsActivity;
    }
}
