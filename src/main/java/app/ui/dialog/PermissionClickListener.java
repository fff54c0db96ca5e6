package app.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import app.dialog.ActionDialog;

/**
 * Button handler that dismisses the dialog and opens the system page where the user lets the app
 * show its float window above other apps (request 199).
 */
public final class PermissionClickListener implements ActionDialog.ButtonClickListener {

    public final Activity activity;

    public PermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(ActionDialog action, int code) {
        action.dismiss();
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 199);
    }
}
