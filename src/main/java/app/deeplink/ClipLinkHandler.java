package app.deeplink;

import android.content.ClipData;
import android.content.Context;

/**
 * A handler of one kind of clipboard link ("scheme" or "fission"), registered in DeepLinkHandler.
 */
public interface ClipLinkHandler {
    boolean onClipHandle(DeepLinkFlags flags, String clipboardText, ClipData primaryClip);

    boolean onContextClip(Context context, DeepLinkFlags flags, String clipboardText, ClipData primaryClip);

    boolean onTimedClip(DeepLinkFlags flags, long start, ClipData clipData);

    boolean onSchemeCheck(String link);
}
