/*
 * Confirm handler for the remove-member screen. It stores the adapter's selected user IDs as a
 * long array in the activity's own intent under the USER_IDS extra, returns that intent as the
 * result, and closes the screen.
 */
package app.im.settings.click;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.settings.ui.activity.RemoveMemberActivity;

import kotlin.collections.CollectionsKt;

public final class ConfirmRemoveMemberClickListener implements View.OnClickListener {

    public final RemoveMemberActivity activity;

    @Override
    public final void onClick(View view) {
        RemoveMemberActivity activity = this.activity;
        if (!PatchProxy.proxy(new Object[]{activity, view}, null, null, true, 10914).isSupported) {
            activity.getIntent().putExtra("ecp.intent.extra.USER_IDS", CollectionsKt.toLongArray(activity.getAdapter().selectedUserIds));
            // -1 is Activity.RESULT_OK, so the caller receives a successful result carrying the
            // IDs.
            activity.setResult(-1, activity.getIntent());
            activity.finish();
        }
    }

    public ConfirmRemoveMemberClickListener(RemoveMemberActivity removeMemberActivity) {
        this.activity = removeMemberActivity;
    }
}
