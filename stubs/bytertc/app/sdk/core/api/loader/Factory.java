// Stand-in for the RTC engine SDK's listener of its native library loads: it writes each result
// to the Android log.
package app.sdk.core.api.loader;

import android.util.Log;

public class Factory {
    public void onLoadSuccess(String library) {
        Log.i("RtcNativeLibraryLoader", "loaded " + library);
    }

    public void onLoadError(String library) {
        Log.w("RtcNativeLibraryLoader", "failed to load " + library);
    }
}
