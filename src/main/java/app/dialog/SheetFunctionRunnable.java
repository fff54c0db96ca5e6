/*
 * Wraps a Kotlin Function0 as a Runnable next to the rounded bottom sheet fragment. run invokes
 * the action unless the PatchProxy hook reports the call as handled.
 */
package app.dialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.dialog.RoundTopBottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

public final class SheetFunctionRunnable implements Runnable {
    public final Function0 action;
    public SheetFunctionRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        int i = RoundTopBottomSheetDialogFragment.DEFAULT_FLAG;
        if (!PatchProxy.proxy(new Object[]{action}, null, null, true, 14815).isSupported) {
            action.invoke();
        }
    }
}
