/*
 * Shared listener that, once a media scan finishes, rebroadcasts the scanned file's Uri as a
 * scan-file intent through the application context.
 */
package app.download.resource;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;
import com.bytedance.hotfix.PatchProxy;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    /**
     * 扫描完成后发送媒体扫描广播，通知系统该文件
     */
    public static final MediaScanListener instance = new MediaScanListener();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Skipped when the PatchProxy check reports the call as handled; the scanner passes a null
        // Uri when a scan fails, so the intent then carries no data.
        if (!PatchProxy.proxy(new Object[]{path, uri}, null, null, true, 209).isSupported) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(uri);
            AppConfigDelegate.INSTANCE.getContext().sendBroadcast(intent);
        }
    }
}
