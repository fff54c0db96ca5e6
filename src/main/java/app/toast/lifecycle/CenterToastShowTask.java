/*
 * Runnable that shows a center toast on an activity, and reuses that activity's toast holder when
 * one exists. It maps the ToastDrawable ordinal to an optional icon resource. It then either
 * rebinds and reschedules the existing holder, or builds, stores, shows and schedules a new one.
 * Each PatchProxy.proxy call whose result is supported replaces the local step it guards. A
 * lifecycle observer is registered only when a new holder was created.
 */
package app.toast.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.CenterToastViewHolder;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

import kotlin.NoWhenBranchMatchedException;

public final class CenterToastShowTask implements Runnable {
	public final Activity activity;
	public final int duration;
	public final CharSequence message;
	public final ToastDrawable toastDrawable;

	public CenterToastShowTask(Activity activity, ToastDrawable toastDrawable, CharSequence message,
			int duration) {
		this.activity = activity;
		this.toastDrawable = toastDrawable;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public final void run() {
		// A destroyed or finishing activity gets no toast, so nothing below runs for it.
		if (PatchProxy.proxy(new Object[]{activity, toastDrawable, message, duration}, null, null, true, 15811).isSupported
				|| activity.isDestroyed() || activity.isFinishing()) {
			return;
		}
		CenterToast centerToast = CenterToast.INSTANCE;

		// 根据类型选择图标，无图标时为 null
		PatchProxyResult iconResult = PatchProxy.proxy(new Object[]{toastDrawable}, centerToast, null, false, 15814);
		Integer iconRes;
		if (iconResult.isSupported) {
			iconRes = (Integer) iconResult.result;
		} else {
			switch (toastDrawable.ordinal()) {
				case 0:
					iconRes = null;
					break;
				case 1:
					iconRes = R.drawable.ic_center_toast_warning;
					break;
				case 2:
					iconRes = R.drawable.ic_center_toast_success;
					break;
				case 3:
					iconRes = R.drawable.ic_center_toast_fail;
					break;
				// Ordinal 0 means no icon; any ordinal beyond 3 throws.
				default:
					throw new NoWhenBranchMatchedException();
			}
		}

		CenterToastViewHolder viewHolder = centerToast.getHolder(activity);
		if (viewHolder != null) {
			// 复用当前 Activity 已有的 Toast
			centerToast.cancelDismiss(activity);
			viewHolder.bindContent(message, iconRes, duration);
			centerToast.scheduleDismiss(activity, viewHolder);
			PatchProxyResult showingResult = PatchProxy.proxy(new Object[0], viewHolder, null, false, 15844);
			// The holder counts as showing only if its layout is attached to a window and it is
			// not marked dismissed; otherwise show is called again.
			boolean showing = showingResult.isSupported ? (Boolean) showingResult.result
					: viewHolder.getLayout().isAttachedToWindow() && !viewHolder.getDismissed();
			if (!showing) {
				viewHolder.show();
			}
		} else {
			CenterToastViewHolder.Companion companion = CenterToastViewHolder.Companion;
			PatchProxyResult createResult = PatchProxy.proxy(new Object[]{activity, message, iconRes, duration},
					companion, null, false, 15835);
			CenterToastViewHolder newHolder;
			if (createResult.isSupported) {
				newHolder = (CenterToastViewHolder) createResult.result;
			} else {
				newHolder = new CenterToastViewHolder(activity);
				newHolder.bindContent(message, iconRes, duration);
			}
			// The new holder is stored in the holders map under activityKey(activity) before it is
			// shown and before its dismiss is scheduled.
			if (!PatchProxy.proxy(new Object[]{activity, newHolder}, centerToast, null, false, 15800).isSupported) {
				if (!PatchProxy.proxy(new Object[]{activity, newHolder}, centerToast, null, false, 15809).isSupported) {
					centerToast.getHolders().put(centerToast.activityKey(activity), newHolder);
				}
				newHolder.show();
				centerToast.scheduleDismiss(activity, newHolder);
			}
		}

		Application application = activity.getApplication();
		// viewHolder is the holder found at the start of this run, so an observer is added only
		// for a newly created toast and not again on each reuse.
		if (application != null && viewHolder == null) {
			application.registerActivityLifecycleCallbacks(new ToastActivityObserver(activity));
		}
	}
}
