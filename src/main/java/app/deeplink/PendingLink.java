/*
 * Mutable holder that pairs a URI with a boolean flag and the app-link callback to notify for it.
 */
package app.deeplink;

import android.net.Uri;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;

public class PendingLink {
    public Uri uri;
    public boolean flag;
    public CallBackForAppLink callback;

    public PendingLink(Uri uri, boolean flag, CallBackForAppLink callback) {
        this.uri = uri;
        this.flag = flag;
        this.callback = callback;
    }
}
