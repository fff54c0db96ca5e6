/*
 * Bundles what a clipboard match produced into one Runnable so the handling can run later; run
 * first passes the flags, clip, schema and text to the host's clipboard handling, then the clip,
 * text and zlink data to the invitation handling.
 */
package app.deeplink;

import android.content.ClipData;

import org.json.JSONObject;

import app.deeplink.fission.FissionHelper;
import app.deeplink.util.AppHelper;

/**
 * Hands a verified clipboard schema to the host and then its zlink data to the invitation
 * handling, on the main handler.
 */
public final class ClipDispatchTask implements Runnable {
    /**
     * All fields are final, set once in the constructor, so one task always carries the values of
     * a single clipboard read.
     */
    public final ClipboardHandler handler;
    public final DeepLinkFlags flags;
    public final String schema;
    public final String clipboardText;
    public final ClipData clipData;
    public final JSONObject zlinkData;

    public ClipDispatchTask(ClipboardHandler handler, DeepLinkFlags flags, String schema, String clipboardText,
                            ClipData clipData, JSONObject zlinkData) {
        this.handler = handler;
        this.flags = flags;
        this.schema = schema;
        this.clipboardText = clipboardText;
        this.clipData = clipData;
        this.zlinkData = zlinkData;
    }

    @Override
    public void run() {
        // Host handling runs before the invitation step for the same clip.
        AppHelper.handleClipboardInternal(flags, clipData, schema, clipboardText);
        FissionHelper.InstanceHolder.instance.handleInvitation(clipData, clipboardText, zlinkData);
    }
}
