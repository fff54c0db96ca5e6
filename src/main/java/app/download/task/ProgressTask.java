/*
 * Runnable that writes a fixed download percentage into the downloader's loading dialog tip text
 * when it runs.
 */
package app.download.task;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.app.downloader.impl.DownloaderApiImpl;

import app.dialog.LoadingDialog;

/**
 * 定一个 Task 用于更新进度
 */
public final class ProgressTask implements Runnable {

    public final DownloaderApiImpl downloader;
    public final int progress;

    public ProgressTask(DownloaderApiImpl downloader, int progress) {
        this.downloader = downloader;
        this.progress = progress;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[]{downloader, new Integer(progress)}, null, null, true, 155).isSupported) {
            LoadingDialog loadingDialog = downloader.getLoadingDialog();
            // With no dialog the update is dropped. The text is a fixed prefix, the number and a
            // percent sign, with no range check: progress 42 ends in "42%", and 150 would show
            // "150%".
            if (loadingDialog != null) {
                loadingDialog.setTipText("\u4e0b\u8f7d\u4e2d\uff1a" + progress + "%");
            }
        }
    }
}
