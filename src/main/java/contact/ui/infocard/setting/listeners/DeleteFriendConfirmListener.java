/*
 * Confirms friend deletion from an ActionDialog button: it closes the dialog, then, when the
 * settings activity holds a user id, starts the deletion as a coroutine in the activity's view
 * model scope.
 */
package contact.ui.infocard.setting.listeners;

import androidx.lifecycle.ViewModelKt;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingActivity;
import com.zalvolia.android.ecp.contact.impl.ui.infocard.setting.InfoCardSettingViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dialog.ActionDialog;

public final class DeleteFriendConfirmListener implements ActionDialog.ButtonClickListener {
    public final InfoCardSettingActivity activity;

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        InfoCardSettingActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, actionDialog, new Integer(index)}, null, null, true, 6928).isSupported) {
            // Dismissal comes before the id check, so the dialog closes even when there is no user
            // to delete.
            actionDialog.dismiss();
            Number userId = activity.getUserId();
            // With a null user id nothing is deleted and the click ends after dismissing.
            if (userId != null) {
                long longValue = userId.longValue();
                FriendsViewModel viewModel = activity.getViewModel();
                // deletes the friend in the view model's scope unless a hotfix patch handles it
                if (!PatchProxy.proxy(new Object[]{new Long(longValue)}, viewModel, null, false, 6941).isSupported) {
                    // launch returns at once and deleteFriend runs asynchronously; viewModelScope
                    // cancels it if the view model is cleared before it finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> InfoCardSettingViewModelKt.deleteFriend(viewModel, longValue, continuation));
                }
            }
        }
    }

    public DeleteFriendConfirmListener(InfoCardSettingActivity infoCardSettingActivity) {
        this.activity = infoCardSettingActivity;
    }
}
