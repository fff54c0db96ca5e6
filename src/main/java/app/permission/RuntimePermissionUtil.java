/*
 * Requests runtime permissions through EasyPermissions and routes the results to a
 * PermissionCallback. requestPermissions either reports an immediate grant or records the caller's
 * callback under the activity's class name and starts a request. The activity's system result goes
 * through onRequestPermissionsResult to EasyPermissions, and onPermissionsGranted and
 * onPermissionsDenied take the split lists and look up the recorded callback, falling back to the
 * listener they are given. When a denied permission can no longer be asked for, a dialog offering
 * the app settings screen replaces handleDenied.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import app.dialog.ActionDialog;
import app.dialog.ButtonStyle;
import app.support.utils.AppUtils;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.basecomponent.permission.PermissionActivity;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RuntimePermissionUtil {
   // Callbacks waiting for a permission result, keyed by activity class name
   public static HashMap<String, WeakReference<PermissionCallback>> pendingRequests;

   static {
      new PermissionDialogFragment();
      pendingRequests = new HashMap<>();
   }

	/**
	 * Returns the callback recorded for the activity's class and removes that entry, so each
	 * recorded callback is handed out once. With no activity or no entry, the listener passed in
	 * is returned; a patched result is returned as it is.
	 */
	public static WeakReference<PermissionCallback> resolveCallback(WeakReference<Activity> activityRef, WeakReference<PermissionCallback> listenerRef) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{activityRef, listenerRef}, null, null, true, 864);
		if (result.isSupported) {
			return (WeakReference) result.result;
		}
		Activity activity = activityRef.get();
		if (activity != null) {
			WeakReference<PermissionCallback> pendingRef = pendingRequests.get(activity.getClass().getName());
			if (pendingRef != null) {
				pendingRequests.remove(activity.getClass().getName());
				return pendingRef;
			}
		}
		return listenerRef;
	}

	/**
	 * If every permission is already held, handleGranted receives the full list with allGranted
	 * true, and nothing is recorded or requested. For example, asking for a held CAMERA alone ends
	 * at the first check.
	 */
	public static void requestPermissions(WeakReference<Activity> permissionActivityRef, String[] permissions, int messageRes, WeakReference<PermissionCallback> callbackRef) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{permissionActivityRef, permissions, messageRes, callbackRef}, null, null, true, 871);
		if (result.isSupported) {
			return;
		}
		if (EasyPermissions.hasPermissions(permissionActivityRef.get(), permissions)) {
			LogDelegator.INSTANCE.d(
				"RuntimePermissionUtil",
				AppUtils.newBuilderWithString("require ").append(Arrays.toString(permissions)).append(" but all permission is permitted, so passed!").toString()
			);
			if (callbackRef.get() != null) {
				callbackRef.get().handleGranted(Arrays.asList(permissions), true);
			}
			return;
		}

		Activity activity = permissionActivityRef.get();
		if (activity != null) {
			// Recording happens before the request starts, so the result handlers can find the
			// callback by class name. A second request from an activity of the same class replaces
			// the earlier entry.
			pendingRequests.put(activity.getClass().getName(), callbackRef);
		}

		PatchProxyResult result2 = PatchProxy.proxy(new Object[]{permissionActivityRef, permissions, messageRes, callbackRef}, null, null, true, 872);
		if (result2.isSupported) {
			return;
		}
		if (permissionActivityRef.get() != null) {
			// The rationale text comes from messageRes. The request code must match the one tested
			// in onRequestPermissionsResult, or the result is dropped there.
			EasyPermissions.requestPermissions(permissionActivityRef.get(), permissionActivityRef.get().getString(messageRes), 4112, permissions);
		}
	}

	/**
	 * Chooses the callback through resolveCallback, which removes the recorded entry, then checks
	 * whether any denied permission is now never-ask-again. If so and a callback is reachable, the
	 * settings dialog path runs and handleDenied is not called; otherwise handleDenied decides,
	 * and a false return or a missing callback only logs.
	 */
	public static void onPermissionsDenied(List<String> permissions, List<String> requiredPermissions, WeakReference<Activity> activityRef, WeakReference<PermissionCallback> listenerRef) {
		Object[] args = new Object[]{permissions, requiredPermissions, activityRef, listenerRef};
		if (PatchProxy.proxy(args, null, null, true, 866).isSupported) {
			return;
		}
		WeakReference<PermissionCallback> callbackRef = resolveCallback(activityRef, listenerRef);
		PermissionCallback callback = callbackRef.get();

		// Does any denied permission have "never ask again" set?
		PatchProxyResult denialResult = PatchProxy.proxy(new Object[]{activityRef, permissions}, null, null, true, 868);
		boolean hasNeverAskAgain;
		if (!denialResult.isSupported) {
			// Held permissions are skipped, and the scan stops at the first unheld one that needs
			// no rationale. For [CAMERA, LOCATION], where CAMERA still wants a rationale and
			// LOCATION does not, the flag becomes true on LOCATION.
			Iterator<String> iterator = permissions.iterator();

			while (true) {
				if (!iterator.hasNext()) {
					hasNeverAskAgain = false;
					break;
				}

				String permission = iterator.next();
				if (!EasyPermissions.hasPermissions(activityRef.get(), permission)) {
					PatchProxyResult rationaleResult = PatchProxy.proxy(new Object[]{activityRef, permission}, null, null, true, 870);
					boolean neverAskAgain;
					if (rationaleResult.isSupported) {
						neverAskAgain = !((Boolean) rationaleResult.result).booleanValue();
					} else if (activityRef.get() == null) {
						// With the activity gone, no rationale check is possible, so the
						// permission counts as never-ask-again.
						neverAskAgain = true;
					} else if (activityRef.get() instanceof PermissionActivity) {
						neverAskAgain = !((PermissionActivity) activityRef.get()).isRationaleRequired(permission);
					} else {
						neverAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(activityRef.get(), permission);
					}

					if (neverAskAgain) {
						LogDelegator.INSTANCE.w("RuntimePermissionUtil", "hasPermNeverAskAgain " + permission);
						hasNeverAskAgain = true;
						break;
					}
				}
			}
		} else {
			hasNeverAskAgain = (Boolean) denialResult.result;
		}

		// With no reachable callback, the settings dialog is skipped and control falls through to
		// the null check before handleDenied, which ends in the log line.
		if (hasNeverAskAgain && callback != null) {
			if (!PatchProxy.proxy(new Object[]{activityRef, permissions, callbackRef}, null, null, true, 865).isSupported) {
				if (callbackRef.get() != null) {
					// onRationaleShown's return value is ignored, and it is called even when the
					// activity is gone and no dialog follows.
					callbackRef.get().onRationaleShown(permissions);
				}

				if (activityRef.get() != null) {
					Activity activity = activityRef.get();
					PermissionCallback shownCallback = callbackRef.get();
					NeverAskPositiveListener positiveListener = new NeverAskPositiveListener(activityRef, callbackRef, permissions);
					NeverAskNegativeListener negativeListener = new NeverAskNegativeListener(callbackRef, permissions);
					NeverAskDismissListener dismissListener = new NeverAskDismissListener(callbackRef, permissions);
					Object[] dialogArgs = new Object[]{activity, shownCallback, permissions, R.string.global_comfirm_reject_notice, R.string.global_gosetting, R.string.global_cancle, positiveListener, negativeListener, dismissListener};
					// A callback implementing CustomRationaleHandler may show its own dialog, and
					// returning true skips the built-in one. The built-in dialog wires only the
					// positive and negative listeners, so the dismiss listener reaches the
					// callback only through a custom handler.
					if (!PatchProxy.proxy(dialogArgs, null, null, true, 863).isSupported
							&& (!(shownCallback instanceof CustomRationaleHandler) || !((CustomRationaleHandler) shownCallback).handleNeverAskDialog(activity, permissions, positiveListener, negativeListener, dismissListener))) {
						ActionDialog.Builder builder = new ActionDialog.Builder(activity);
						builder.setMessage(R.string.global_comfirm_reject_notice);
						ButtonStyle style = ButtonStyle.WHITE_BOTTOM;
						// Both buttons share the WHITE_BOTTOM style. Each wrapper calls its
						// listener first and then dismisses the ActionDialog.
						builder.addActionRes(R.string.global_gosetting, style, new DismissAfterClickAction(positiveListener));
						builder.addActionRes(R.string.global_cancle, style, new DismissAfterCancelAction(negativeListener));
						builder.create().show();
					}
				}
			}
			return;
		}

		if (callback != null && callback.handleDenied(permissions)) {
			return;
		}
		LogDelegator.INSTANCE.d("RuntimePermissionUtil", "onPermissionsDenied " + permissions + " but give up retry");
	}

	/**
	 * allGranted is decided by comparing list sizes, and the same comparison picks how the
	 * callback is found. A handleGranted that returns true ends the call; otherwise the call is
	 * only logged.
	 */
	public static void onPermissionsGranted(List<String> permissions, List<String> requiredPermissions, WeakReference<Activity> activityRef, WeakReference<PermissionCallback> listenerRef) {
		Object[] args = new Object[]{permissions, requiredPermissions, activityRef, listenerRef};
		if (PatchProxy.proxy(args, null, null, true, 861).isSupported) {
			return;
		}
		// On a partial grant the pending entry is left for the denied handler that follows.
		Activity activity = activityRef.get();
		// With 2 of 2 required permissions granted, or with no activity, pendingRef is null and
		// resolveCallback removes the entry. With 1 of 2 granted, the entry is read without
		// removal. If that read finds nothing, resolveCallback falls back to the passed listener.
		WeakReference<PermissionCallback> pendingRef = (permissions.size() == requiredPermissions.size() || activity == null) ? null : pendingRequests.get(activity.getClass().getName());
		PermissionCallback callback = (pendingRef != null ? pendingRef : resolveCallback(activityRef, listenerRef)).get();
		if (callback != null && callback.handleGranted(permissions, permissions.size() == requiredPermissions.size())) {
			return;
		}
		LogDelegator.INSTANCE.d("RuntimePermissionUtil", "onPermissionsGranted " + permissions + " do nothing");
	}

	/**
	 * Entry point for an activity's system permission result; the receivers are passed unchanged
	 * to EasyPermissions.
	 */
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
		Object[] args = new Object[]{Integer.valueOf(requestCode), permissions, grantResults, receivers};
		if (PatchProxy.proxy(args, null, null, true, 873).isSupported) {
			return;
		}
		// Only results of requests made by this utility are handled
		if (4112 != requestCode) {
			return;
		}
		// EasyPermissions splits the grant results into granted and denied lists and calls the
		// matching methods on receivers that implement its PermissionCallbacks interface.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
	}

	/**
	 * Optional extra for a PermissionCallback that takes over the never-ask-again dialog.
	 * Returning true means it handled the dialog, and the built-in one is skipped. The listeners
	 * it receives already report back to the callback.
	 */
	public interface CustomRationaleHandler {
		boolean handleNeverAskDialog(Activity activity, List<String> perms, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener);
	}

	/**
	 * Callback variant that NeverAskDismissListener notifies, with the dialog's permission list,
	 * when the never-ask-again dialog is dismissed.
	 */
	public interface NeverAskDismissCallback extends PermissionCallback {
		void onDialogDismissed(List<String> perms);
	}

	/**
	 * Result methods for one request. handleDenied and handleGranted return true when they handled
	 * the result; false adds only a debug log line. onNeverAskAnswer receives agreed true from the
	 * settings button and false from cancel.
	 */
	public interface PermissionCallback {
		boolean handleDenied(List<String> perms);

		boolean handleGranted(List<String> perms, boolean allGranted);

		boolean onRationaleShown(List<String> perms);

		boolean onNeverAskAnswer(List<String> perms, boolean agreed);
	}
}
