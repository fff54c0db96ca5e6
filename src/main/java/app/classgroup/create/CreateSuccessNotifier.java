/*
 * Runnable that posts the fragment's getCreatedGroup() result on the LiveEventBus channel
 * "create_class_group_success", so observers of that key learn about a newly created group.
 */
package app.classgroup.create;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.classgroup.CreateDetailFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class CreateSuccessNotifier implements Runnable {
    public final CreateDetailFragment fragment;

    public CreateSuccessNotifier(CreateDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{this.fragment}, null, null, true, 9326).isSupported) {
            return;
        }
        // The value is read when run executes, not when the notifier is built.
        LiveEventBus.get("create_class_group_success").post(this.fragment.getCreatedGroup());
    }
}
