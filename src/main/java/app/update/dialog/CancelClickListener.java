/*
 * Handles the cancel button by calling m(false) on the dialog's helper itself, then setting
 * dismissedByButton before dismissing so DismissListener won't call it again.
 */
package app.update.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final UpdateDialog dialog;

    public CancelClickListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.updateHelper.m(false);
        dialog.dismissedByButton = true;
        dialog.dismiss();
    }
}
