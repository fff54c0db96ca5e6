/*
 * Runnable that closes the center toast of one activity. Unless the PatchProxy call reports itself
 * as supported, it runs the dismiss action on the stored view holder and then removes the toast
 * registered for the activity.
 */
package app.toast.lifecycle;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.CenterToastViewHolder;

public final class CenterToastDismissTask implements Runnable {
	public final CenterToastViewHolder viewHolder;
	public final Activity activity;

	public CenterToastDismissTask(CenterToastViewHolder centerToastViewHolder, Activity activity) {
		this.viewHolder = centerToastViewHolder;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[]{viewHolder, activity}, null, null, true, 15817).isSupported) {
			CenterToast centerToast = CenterToast.INSTANCE;
			centerToast.dismissAction(viewHolder);
			centerToast.removeToast(activity);
		}
	}
}
