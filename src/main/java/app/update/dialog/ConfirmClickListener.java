/*
 * Handles UpdateDialog's confirm button, branching on the openSettings flag that the dialog takes
 * from the helper's g() result.
 */
package app.update.dialog;

import android.view.View;

import java.io.File;

public class ConfirmClickListener implements View.OnClickListener {

    public final UpdateDialog dialog;
    public final boolean openSettings;

    public ConfirmClickListener(UpdateDialog dialog, boolean openSettings) {
        this.dialog = dialog;
        this.openSettings = openSettings;
    }

    @Override
    public void onClick(View v) {
        // This path and a false S() both close without setting dismissedByButton, so
        // DismissListener then calls m(false).
        if (openSettings) {
            dialog.updateHelper.k0(dialog.getContext());
            dialog.dismiss();
            return;
        }
        if (!dialog.updateHelper.S()) {
            dialog.dismiss();
            return;
        }
        // Set before dismiss() so DismissListener skips m(false) for this close.
        dialog.dismissedByButton = true;
        dialog.updateHelper.h();
        File downloadedFile = dialog.updateHelper.I();
        // A null result from I() skips i() and M() and calls i0(false) instead.
        if (downloadedFile != null) {
            dialog.updateHelper.i();
            dialog.updateHelper.M(dialog.context,
                    downloadedFile);
        } else {
            dialog.updateHelper.i0(false);
        }
        dialog.updateHelper.o(false);
        dialog.dismiss();
    }
}
