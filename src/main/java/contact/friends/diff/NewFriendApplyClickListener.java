/*
 * Reacts to a tap on a friend application row by handing the row's FriendApplyData to the view
 * binder's click callback, but only for applications in the Applying state that are not loading.
 */
package contact.friends.diff;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.contact.impl.ui.friend.newfriend.NewFriendViewBinder;
import com.zalvolia.android.ecp.model.FriendApplyStatus;

import app.contact.model.item.FriendApplyData;
import kotlin.jvm.functions.Function1;

public final class NewFriendApplyClickListener implements View.OnClickListener {
    public final FriendApplyData item;
    public final NewFriendViewBinder binder;

    @Override
    public final void onClick(View view) {
        FriendApplyData item = this.item;
        NewFriendViewBinder binder = this.binder;
        if (!PatchProxy.proxy(new Object[]{item, binder, view}, null, null, true, 6645).isSupported) {
            // A null status fails the check and the click is ignored.
            Integer applyStatus = item.getApplyStatus();
            int value = FriendApplyStatus.Applying.getValue();
            // only pending applications that are not already being handled react to the click
            if (applyStatus != null && applyStatus.intValue() == value && !item.getLoading()) {
                // Looked up on each click, so a callback assigned after binding is used and a null
                // one silently drops the click.
                Function1 onApplyClick = binder.getClickListener();
                if (onApplyClick != null) {
                    onApplyClick.invoke(item);
                }
            }
        }
    }

    public NewFriendApplyClickListener(FriendApplyData friendApplyData, NewFriendViewBinder newFriendViewBinder) {
        this.item = friendApplyData;
        this.binder = newFriendViewBinder;
    }
}
