/*
 * Token source contract: init with a Context, request with a callback, availability check.
 */
package passport.auth.api;

import android.content.Context;

public interface TokenProvider {
    boolean init(Context context);

    void request(int type, String data, ResponseCallback responseCallback);

    boolean isAvailable();

    interface ResponseCallback {
    }
}
