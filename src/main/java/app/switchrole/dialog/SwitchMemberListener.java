/*
 * A button listener for the special switch-role dialog that switches the current user to the
 * member it was built with. The switch goes to the user-info manager's shared instance together
 * with a new SwitchRoleCallback wrapped around the dialog. The button and its index are used only
 * as patch proxy arguments.
 */
package app.switchrole.dialog;

import app.dialog.ActionDialog;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.main.frame.impl.view.SwitchRoleForSpecialDialog;
import com.zalvolia.android.ecp.model.MemberInfo;
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate;

public final class SwitchMemberListener implements ActionDialog.ButtonClickListener {
    public final SwitchRoleForSpecialDialog dialog;
    public final MemberInfo member;

    @Override
    public final void onClick(ActionDialog actionDialog, int index) {
        MemberInfo member = this.member;
        SwitchRoleForSpecialDialog dialog = this.dialog;
        // The index is boxed because the proxy takes its arguments as an Object array.
        if (!PatchProxy.proxy(new Object[]{member, dialog, actionDialog, new Integer(index)}, null, null, true, 12604).isSupported) {
            UserinfoManagerDelegate.INSTANCE.switchMember(member, new SwitchRoleCallback(dialog));
        }
    }

    public SwitchMemberListener(MemberInfo memberInfo, SwitchRoleForSpecialDialog switchRoleForSpecialDialog) {
        this.member = memberInfo;
        this.dialog = switchRoleForSpecialDialog;
    }
}
