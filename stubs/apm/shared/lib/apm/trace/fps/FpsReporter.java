// Stand-in for the APM SDK's frame rate reporter: the APM service can't be had here, so each
// measured rate goes to the Android log.
package shared.lib.apm.trace.fps;

import android.util.Log;

public final class FpsReporter {
    public static final class Holder {
        public static final FpsReporter INSTANCE = new FpsReporter();
    }

    public void report(String scene, float fps) {
        Log.d("FpsReporter", scene + " fps=" + fps);
    }
}
