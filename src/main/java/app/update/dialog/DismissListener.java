/*
 * Calls m(false) on the helper whenever UpdateDialog closes without dismissedByButton set, such as
 * on back press or the confirm paths that skip the flag.
 */
package app.update.dialog;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final UpdateDialog dialog;

    public DismissListener(UpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.dialog.dismissedByButton) {
            // Reset so a later close of the same dialog is judged afresh.
            this.dialog.dismissedByButton = false;
        } else {
            this.dialog.updateHelper.m(false);
        }
    }

}
