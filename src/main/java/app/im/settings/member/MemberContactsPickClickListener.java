/*
 * On click, hands the view binder's activity, conversation and member list to the contacts picker.
 * These are read from the binder at click time, so later reassignments of those fields are seen. A
 * supported patch-proxy result replaces this behaviour.
 */
package app.im.settings.member;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.settings.util.ContactsPickHelper;
import com.zalvolia.android.ecp.im.impl.settings.viewbinder.MemberOperationViewBinder;

public final class MemberContactsPickClickListener implements View.OnClickListener {

    public final MemberOperationViewBinder viewBinder;

    @Override
    public final void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{viewBinder, view}, null, null, true, 10935).isSupported) {
            ContactsPickHelper.INSTANCE.pickContacts(viewBinder.activity, viewBinder.conversation, viewBinder.members);
        }
    }

    public MemberContactsPickClickListener(MemberOperationViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
