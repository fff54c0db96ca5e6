/*
 * Click listener that closes the CreateEventDialogFragment it was created with.
 */
package app.calendar.dialog;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.widget.CreateEventDialogFragment;
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment;

public final /* synthetic */ class DismissClickListener implements View.OnClickListener {
    public final /* synthetic */ CreateEventDialogFragment fragment;

    public /* synthetic */ DismissClickListener(CreateEventDialogFragment createEventDialogFragment) {
        this.fragment = createEventDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only dismiss is called, through the RoundTopBottomSheetDialogFragment supertype.
        RoundTopBottomSheetDialogFragment fragment = this.fragment;
        if (!PatchProxy.proxy(new Object[]{fragment, view}, null, null, true, 3544).isSupported) {
            // The clicked view is ignored, so any view wired to this listener closes the whole
            // dialog unless PatchProxy takes the call.
            fragment.dismiss();
        }
    }
}
