package app.classmanagement;

import app.common.CoroutineUtils;
import app.dialog.ActionDialog;
import app.classmanagement.viewmodel.QuitClassExceptionHandler;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassInfoActivity$initView$6;
import com.zalvolia.android.ecp.classmanagement.impl.tracker.ClassManagementTracker;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditClassInfoViewModel$quitClass$2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * Confirm handler for quitting a class. Unlike the group listeners, it holds the activity
 * directly.
 */
public final class QuitClassConfirmListener implements ActionDialog.ButtonClickListener {
    
    public final EditClassInfoActivity activity;

    public QuitClassConfirmListener(EditClassInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(ActionDialog dialog, int nextIndex) {
        if (PatchProxy.proxy(new Object[]{activity, dialog, new Integer(nextIndex)}, null, EditClassInfoActivity$initView$6.changeQuickRedirect, true, 4245).isSupported) {
            return;
        }
        EditClassInfoViewModel model = EditClassInfoActivity.access$getViewModel(activity);
        // When the proxy reports the quit as handled, neither the tracking nor the launch runs.
        if (!PatchProxy.proxy(new Object[0], model, null, false, 5321).isSupported) {
            // Action code 4 marks a quit for the tracker; the dissolve listener sends 6.
            ClassManagementTracker.INSTANCE.trackClassAction(4);
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(model);
            h.o.a_2 dispatcher = i.a.o0.b;
            CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
            // Runs in the view model's scope, which is cancelled when the view model is cleared.
            // Uncaught failures go to QuitClassExceptionHandler.
            CoroutineUtils.launch(viewModelScope, dispatcher.plus(new QuitClassExceptionHandler(key, model)), null,
                    new EditClassInfoViewModel$quitClass$2(model, null), 2, null);
        }
        // The dialog closes after the launch, and also when the view model step is skipped.
        dialog.dismiss();
    }
}
