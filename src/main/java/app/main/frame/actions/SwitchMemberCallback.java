/*
 * Button listener that switches the signed-in member to the one chosen in a dialog. On click it
 * closes the activity's dialog and turns switch-role state off. Behind the view model's own proxy
 * check, it then records a change-member quality scene and asks the user-info manager to switch
 * members. The manager gets a callback built on the main view model, which receives the outcome.
 */
package app.main.frame.actions;

import android.app.Dialog;

import com.bytedance.edu.quality.api.QualityStatDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.MainActivity;
import com.zalvolia.android.ecp.main.frame.impl.tracker.MainFrameTracker;
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.MainViewModel;
import com.zalvolia.android.ecp.model.MemberInfo;
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate;

import app.frame.viewmodel.creategroup.MemberSwitchCallback;
import app.dialog.ActionDialog;
import com.base.quality.ext.QualityScenesKt;

public final class SwitchMemberCallback implements ActionDialog.ButtonClickListener {

    public final MainActivity activity;
    /**
     * The member to switch to is fixed when the button's listener is created.
     */
    public final MemberInfo memberInfo;

    public SwitchMemberCallback(MainActivity mainActivity, MemberInfo memberInfo) {
        activity = mainActivity;
        this.memberInfo = memberInfo;
    }

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        MainActivity activity = this.activity;
        MemberInfo memberInfo = this.memberInfo;
        // Skipped when a hotfix patch handles this call.
        if (!PatchProxy.proxy(new Object[]{activity, memberInfo, actionDialog, new Integer(index)}, null,
                null, true, 11991).isSupported) {
            Dialog memberDialog = activity.getDialog();
            if (memberDialog != null) {
                memberDialog.dismiss();
            }
            // Switch-role state is reset before the switch request, so the reset happens whatever
            // the switch result.
            MainActivity.Companion.applySwitchRole(activity, false);
            MainViewModel model = MainActivity.Companion.mainViewModelOf(activity);
            if (!PatchProxy.proxy(new Object[]{memberInfo}, model, null, false, 12715).isSupported) {
                MainFrameTracker tracker = MainFrameTracker.INSTANCE;
                // The quality scene is recorded before the switch is requested, so it is logged
                // even if the switch later fails. A patch on the tracker skips only this record,
                // not the switch.
                if (!PatchProxy.proxy(new Object[0], tracker, null, false, 12449).isSupported) {
                    QualityScenesKt.recordQualityScene(QualityStatDelegator.INSTANCE,
                            tracker.getChangeMemberTracker(MainFrameTracker.ChangeMemberScene.UserChangeMember));
                }
                UserinfoManagerDelegate.INSTANCE.switchMember(memberInfo, new MemberSwitchCallback(model));
            }
        }
    }
}
