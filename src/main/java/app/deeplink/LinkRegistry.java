/*
 * Process-wide static lists of incoming deep-link URIs and pending link callbacks, held in
 * copy-on-write lists. Only uris is created lazily, by addUri, and null URIs are never added
 * through it; the two callback lists are not created here, so readers must handle null.
 */
package app.deeplink;

import android.net.Uri;

import java.util.concurrent.CopyOnWriteArrayList;

public class LinkRegistry {

    public static CopyOnWriteArrayList<Uri> uris;
    public static CopyOnWriteArrayList<PendingLink> callbacks;
    public static CopyOnWriteArrayList<PendingLink> fissionCallbacks;

    public static void addUri(Uri uri) {
        if (uris == null) {
            uris = new CopyOnWriteArrayList<>();
        }

        if (uri != null) {
            uris.add(uri);
        }

    }
}
