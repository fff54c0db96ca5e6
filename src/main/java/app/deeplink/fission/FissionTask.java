/*
 * Runnable queued by FissionHelper.handleZlinkIntent with a zlink_data JSON string. It saves the
 * string's ug_code through the handler registered as "fission", then offers the parsed payload to
 * FissionHelper.handleInvitation.
 */
package app.deeplink.fission;

import android.text.TextUtils;

import app.deeplink.DeepLinkHandler;
import app.deeplink.ClipLinkHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FissionTask implements Runnable {
    public final FissionHelper helper;
    public final String json;

    public FissionTask(FissionHelper helper, String json) {
        this.helper = helper;
        this.json = json;
    }

    @Override
    public void run() {
        //  Save the invitation code carried in zlink_data
        FissionHelper fissionHelper = helper;
        String zlinkData = json;
        if (!TextUtils.isEmpty(zlinkData)) {
            DeepLinkHandler handler = DeepLinkHandler.SingletonHolder.instance;
            if (handler != null) {
                ClipLinkHandler fissionHandler = handler.getHandler("fission");
                if (fissionHandler != null) {
                    // The cast assumes the "fission" handler is a FissionHandler; any other type
                    // would throw ClassCastException.
                    FissionHandler fissionHandler1 = (FissionHandler) fissionHandler;
                    String ugCode = fissionHandler1.extractUgCode(zlinkData);
                    fissionHandler1.saveInvitationCode(ugCode);
                    if (!TextUtils.isEmpty(ugCode)) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(zlinkData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The null clip and empty link mean the clipboard is never cleared on this
                        // path. Invalid JSON leaves jsonObject null, and handleInvitation then
                        // returns at once.
                        fissionHelper.handleInvitation(null, "", jsonObject);
                    }
                }
            }
        }
    }
}
