/*
 * Click handler for an attendee row that asks the fragment's team list view model to fetch the
 * group behind the attendee's chat. The outer click and the inner fetch each have their own patch
 * proxy check, and either one can skip the work.
 */
package app.calendar.ui.action;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.calendar.impl.epoxy.viewmodel.TeamListViewModel;
import com.zalvolia.android.ecp.calendar.impl.ui.fragment.AttendeeListFragment;
import com.zalvolia.android.ecp.model.Attendee;
import com.zalvolia.android.ecp.model.Chat;

public final class ChatGroupClickListener implements View.OnClickListener {
    /**
     * Attendee captured at construction. Its chat is read at click time, not when the listener is
     * built.
     */
    public final Attendee $attendee;
    public final AttendeeListFragment fragment;

    public ChatGroupClickListener(Attendee attendee, AttendeeListFragment attendeeListFragment) {
        this.$attendee = attendee;
        this.fragment = attendeeListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        if (!PatchProxy.proxy(new Object[]{this.$attendee, this.fragment, it}, null, null, true, 2221).isSupported) {
            Chat chat = this.$attendee.chat;
            // The view model is looked up through the fragment on every click, not cached in the
            // listener.
            TeamListViewModel model = this.fragment.getTeamListViewModel();
            // 拉取该群组的成员
            if (!PatchProxy.proxy(new Object[]{chat}, model, null, false, 1920).isSupported) {
                model.fetchGroupItem(chat);
            }
        }
    }
}
