/*
 * Handles the disagree button of the launcher's agreement dialog: it dismisses the dialog and
 * finishes the launcher activity without recording anything.
 */
package app.launcher;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.launcher.LauncherActivity;

import app.dialog.ActionDialog;

public final class LauncherDisagreeListener implements
        ActionDialog.ButtonClickListener {
    public final LauncherActivity activity;

    public LauncherDisagreeListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ActionDialog dialog, int which) {
        LauncherActivity launcherActivity = this.activity;
        // A supported proxy result leaves both the dialog and the activity open.
        if(PatchProxy.proxy(new Object[]{launcherActivity, dialog, new Integer(which)}, null, null, true, 11495).isSupported) {
            return;
        }
        dialog.dismiss();
        launcherActivity.finish();
    }

}
