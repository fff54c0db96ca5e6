/*
 * Reacts to edit-status updates for a class avatar. On success it stops the host activity's
 * loading indicator, shows an upload-success toast and goes back. On failure it stops loading and
 * shows an update-failure toast. Any other status, null included, changes nothing, and the host
 * activity is looked up again before each step.
 */
package app.classmanagement;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment;
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.EditStatusEnum;
import com.zalvolia.android.ecp.ui.extension.RExtensionsKt;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

public final class AvatarEditStatusObserver implements Observer {
    public final EditClassAvatarFragment fragment;

    public AvatarEditStatusObserver(EditClassAvatarFragment editClassAvatarFragment) {
        this.fragment = editClassAvatarFragment;
    }

    @Override
    public final void onChanged(Object o) {
        EditClassAvatarFragment editClassAvatarFragment = this.fragment;
        EditStatusEnum editStatusEnum = (EditStatusEnum) o;
        // The body runs only when PatchProxy reports the call as not supported; a supported result
        // means the proxy handled it and nothing below runs.
        if (!PatchProxy.proxy(new Object[]{editClassAvatarFragment, editStatusEnum}, null, null, true, 4229).isSupported) {
            int i;
            if (editStatusEnum == null) {
                i = -1;
            } else {
                // Status becomes a code: SUCCESS gives 1, FAIL gives 2 and every other value gives
                // -1, which matches neither branch below.
                i = editStatusEnum == EditStatusEnum.SUCCESS ? 1 : editStatusEnum == EditStatusEnum.FAIL ? 2 : -1;
            }
            if (i == 1) {
                BaseActivity baseActivity2 = editClassAvatarFragment.getBaseActivity2();
                if (baseActivity2 != null) {
                    baseActivity2.stopLoading();
                }
                CenterToast.showTopToast(RExtensionsKt.getString(R.string.global_upload_success), ToastDrawable.TYPE_NONE, 0);
                // Going back comes after the toast call; if the fragment has no activity by now,
                // navigation is skipped silently.
                BaseActivity baseActivity22 = editClassAvatarFragment.getBaseActivity2();
                if (baseActivity22 != null) {
                    baseActivity22.onBackPressed();
                }
            } else if (i == 2) {
                BaseActivity baseActivity23 = editClassAvatarFragment.getBaseActivity2();
                if (baseActivity23 != null) {
                    baseActivity23.stopLoading();
                }
                // Unlike success, failure leaves the user on this screen so they can try again.
                CenterToast.showTopToast(RExtensionsKt.getString(R.string.global_update_fail), ToastDrawable.TYPE_NONE, 0);
            }
        }
    }
}
