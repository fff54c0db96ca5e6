/*
 * Reports a failed avatar upload. It stops the host activity's loading indicator if the fragment
 * still has an activity, then shows a top toast with a fixed failure message.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment;
import com.zalvolia.android.ecp.ui.toast.CenterToast;
import com.zalvolia.android.ecp.ui.toast.ToastDrawable;

public final class AvatarUploadFailRunnable implements Runnable {
    public final EditClassAvatarFragment fragment;

    @Override
    public final void run() {
        EditClassAvatarFragment editClassAvatarFragment = this.fragment;
        // PatchProxy may take over the call; the fallback below runs only when it reports the call
        // as not supported.
        if (!PatchProxy.proxy(new Object[]{editClassAvatarFragment}, null, null, true, 4203).isSupported) {
            BaseActivity baseActivity2 = editClassAvatarFragment.getBaseActivity2();
            if (baseActivity2 != null) {
                baseActivity2.stopLoading();
            }
            // The text is a literal string, not a resource, unlike the failure toast in the status
            // observer.
            CenterToast.showTopToast("上传失败", ToastDrawable.TYPE_NONE, 0);
        }
    }

    public AvatarUploadFailRunnable(EditClassAvatarFragment editClassAvatarFragment) {
        this.fragment = editClassAvatarFragment;
    }
}
