package app.classmanagement;

import app.common.CoroutineUtils;
import app.dialog.ActionDialog;
import app.classmanagement.viewmodel.DissolveClassExceptionHandler;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity$initView$8;
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel$dissolveClass$2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Confirm handler for dissolving a whole class from the edit screen.
 */
public final class DissolveClassConfirmListener implements ActionDialog.ButtonClickListener {
    
    public final EditClassInfoActivity activity;

    public DissolveClassConfirmListener(EditClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{activity, dialog, new Integer(nextIndex)}, null, EditClassInfoActivity$initView$8.changeQuickRedirect, true, 4252).isSupported) {
            return;
        }
        EditClassInfoViewModel model = EditClassInfoActivity.access$getViewModel(activity);
        // When the proxy reports the dissolve as handled, neither the tracking nor the launch
        // runs.
        if (!PatchProxy.proxy(new Object[0], model, null, false, 5322).isSupported) {
            // Action code 6 marks a dissolve for the tracker; the quit listener sends 4.
            ClassManagementTracker.INSTANCE.trackClassAction(6);
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
            h.o.a_2 dispatcher = i.a.o0.b;
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            // Runs in the view model's scope, which is cancelled when the view model is cleared.
            // Uncaught failures go to DissolveClassExceptionHandler.
            CoroutineUtils.launch(viewModelScope, dispatcher.plus(new DissolveClassExceptionHandler(key, model)), null,
                    new EditClassInfoViewModel$dissolveClass$2(model, null), 2, null);
        }
        // The dialog closes after the launch, and also when the proxy skips the view model step.
        dialog.dismiss();
    }
}
