// Stand-in for the Gecko SDK's holder of the app context its clients were made with.
package app.gecko2.util;

import android.content.Context;

public final class ContextHolder {
    public static volatile Context context;

    private ContextHolder() {
    }
}
