/*
 * Reacts to change events for a fragment's common apps. Every event is logged, and non-Marker
 * events change nothing. A Marker event makes the fragment's view model update its local common
 * apps. If the fragment already holds a manage dialog launcher with a dialog, that dialog's model
 * is then reloaded from the fragment's current card and its adapter is redrawn.
 */
package app.home.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.home.apps.manage.ManageDialogLauncher;
import app.misc.Marker;
import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.home.dialog.AppsManageSheetDialog;
import com.zalvolia.android.ecp.home.fragment.BaseChildFragment;
import com.zalvolia.android.ecp.model.ApplicationCard;


public final class AppsChangedObserver implements Observer {
    public final BaseChildFragment fragment;

    public AppsChangedObserver(BaseChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object event) {
        BaseChildFragment fragment = this.fragment;
        if (PatchProxy.proxy(new Object[]{fragment, event}, null, null, true, 7745).isSupported) {
            return;
        }
        LogDelegator.INSTANCE.d("BaseChildFragment", "LiveEventBus update ");
        if (event instanceof Marker) {
            fragment.getViewModel().updateLocalMyCommonApps();
            ManageDialogLauncher launcher = fragment.manageDialogLauncher;
            if (launcher != null) {
                // The card is read after updateLocalMyCommonApps has run.
                ApplicationCard applicationCard = fragment.getApplicationCard();
                // push the updated card into an open manage dialog
                if (!PatchProxy.proxy(new Object[]{applicationCard}, launcher, null, false, 7676).isSupported) {
                    AppsManageSheetDialog appsDialog = launcher.dialog;
                    // The PatchProxy checks against the launcher and the dialog can each skip the
                    // refresh; a null dialog or null adapter also stops it at that step.
                    if (appsDialog != null && !PatchProxy.proxy(new Object[]{applicationCard}, appsDialog, null, false, 7672).isSupported) {
                        appsDialog.appsModel.setCard(applicationCard);
                        RecyclerView.Adapter adapter = appsDialog.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }
}
