/*
 * Loads native libraries by name through static entry points that share one internal path. That
 * path first stores an application context when broadcasting is requested and none is stored yet,
 * then gives the load to a registered LoaderHook if there is one, and otherwise calls
 * System.loadLibrary.
 */
package app.nativeloader;

import android.content.Context;

public class NativeLibLoader {
    public static final Object lock = new Object();

    public static volatile String version;
    public static Context context;
    public static LoadListener callback;

    public static void loadLibrary(String library) {
        loadLibraryInternal(library, false, false, null);
    }

    public static void loadLibraryWithContext(String library, Context appContext) {
        loadLibraryInternal(library, false, true, appContext);
    }

    public static void loadLibraryInternal(String library, boolean immediate, boolean needBroadcast,
                                            Context context) {
        // A stored context is kept; later calls only fill it while it is still null.
        if (needBroadcast && NativeLibLoader.context == null) {
            NativeLibLoader.context = context;
        }
        // A registered hook takes over loading; otherwise the system loader is used.
        LoaderHook hook = LoaderHook.instance;
        if (hook != null) {
            hook.load(library, immediate);
        } else if (callback != null) {
            System.loadLibrary(library);
        } else {
            System.loadLibrary(library);
        }
    }
}
