/*
 * Declares clipboard operations that take a Context: read the current clip, set plain or labeled
 * text, set a labeled ClipData, and clear it.
 */
package deeplink.clipboard;

import android.content.ClipData;
import android.content.Context;

/**
 * Clipboard access.
 */
public interface ClipboardApi {
    ClipData getClipData(Context context);

    void setClipText(Context context, CharSequence text);

    void clearClipData(Context context);

    void setLabeledClipText(Context context, CharSequence label, CharSequence text);

    void setClipDataWithLabel(Context context, String label, ClipData clipData);
}
