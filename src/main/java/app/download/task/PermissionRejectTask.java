/*
 * Runnable that reports a refused permission to a download callback as a RuntimeException.
 */
package app.download.task;

import com.bytedance.hotfix.PatchProxy;

import app.download.callback.DownloadCallback;

/**
 * 定义一个 Task 用于处理权限拒绝场景
 */
public final class PermissionRejectTask implements Runnable {

    public final DownloadCallback callback;

    public PermissionRejectTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null callback is allowed; the task then does nothing, as it also does when the
        // PatchProxy check handles the call.
        if (!PatchProxy.proxy(new Object[]{callback}, null, null, true, 151).isSupported
                && callback != null) {
            callback.onException(new RuntimeException("permission reject"));
        }
    }
}
