/*
 * Single-method contract for initializing from a Context, returning a boolean result.
 */
package passport.auth.init;

import android.content.Context;

public interface AuthInitializer {
    boolean init(Context context);
}
