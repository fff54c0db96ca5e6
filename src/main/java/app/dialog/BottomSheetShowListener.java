/*
 * Starts the bottom sheet dialog's show animation once the dialog is shown. The duration is picked
 * from the ordinal of the dialog's animation style, so the three recognised styles open at
 * different speeds.
 */
package app.dialog;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.dialog.AnimalBottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final AnimalBottomSheetDialog dialog;
    public BottomSheetShowListener(AnimalBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The hook gets the dialog and the interface with a null target; when it reports the call
        // as supported, no animation is started here.
        if (!PatchProxy.proxy(new Object[]{dialog, dialogInterface}, null, null, true, 14762).isSupported) {
            // Show animation duration depends on the dialog's style
            switch (dialog.getAnimationStyle().ordinal()) {
                // Ordinals 0, 1 and 2 go from the longest duration to the shortest.
                case 0:
                    dialog.animateShow(420L);
                    return;
                case 1:
                    dialog.animateShow(360L);
                    return;
                case 2:
                    dialog.animateShow(300L);
                    return;
                // Any other ordinal returns without animating, so the dialog appears with no show
                // animation.
                default:
                    return;
            }
        }
    }
}
