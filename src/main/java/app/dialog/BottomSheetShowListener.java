package app.dialog;

import android.content.DialogInterface;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.dialog.AnimalBottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final AnimalBottomSheetDialog dialog;
    public BottomSheetShowListener(AnimalBottomSheetDialog animalBottomSheetDialog) {
        this.dialog = animalBottomSheetDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AnimalBottomSheetDialog animalBottomSheetDialog = this.dialog;
        if (!PatchProxy.proxy(new Object[]{animalBottomSheetDialog, dialogInterface}, null, null, true, 14762).isSupported) {
            // Show animation duration depends on the dialog's style
            switch (animalBottomSheetDialog.getAnimationStyle().ordinal()) {
                // Keyed on ordinal, so reordering the style constants changes which duration
                // applies.
                case 0:
                    animalBottomSheetDialog.animateShow(420L);
                    return;
                case 1:
                    animalBottomSheetDialog.animateShow(360L);
                    return;
                case 2:
                    animalBottomSheetDialog.animateShow(300L);
                    return;
                // Styles past the third show without calling animateShow.
                default:
                    return;
            }
        }
    }
}
