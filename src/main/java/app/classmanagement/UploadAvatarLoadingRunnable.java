/*
 * Runnable that starts the host activity's loading indicator with a fixed tip text. It does
 * nothing when the patch proxy reports support.
 */
package app.classmanagement;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.basecomponent.BaseActivity;
import com.zalvolia.android.ecp.classmanagement.impl.EditClassAvatarFragment;

public final class UploadAvatarLoadingRunnable implements Runnable {
    
    public final EditClassAvatarFragment fragment;

    public UploadAvatarLoadingRunnable(EditClassAvatarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{fragment}, null, null, true, 4205).isSupported) {
            return;
        }
        // getBaseActivity2 can return null; in that case no loading indicator is started.
        BaseActivity junior = fragment.getBaseActivity2();
        if (junior != null) {
            junior.startLoading("上传图片...");
        } 
    }
}
