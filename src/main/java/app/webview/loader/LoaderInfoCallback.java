/*
 * Stores its three string arguments into LibraryLoader's static m, n and o holders; the loader
 * argument is ignored.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.LibraryLoader;

public class LoaderInfoCallback implements LibraryLoader.h_2 {
    public LoaderInfoCallback(LibraryLoader loader) {
    }

    @Override
    public void a(String mValue, String oValue, String nValue) {
        // The second argument goes to o and the third to n.
        LibraryLoader.m.set(mValue);
        LibraryLoader.n.set(nValue);
        LibraryLoader.o.set(oValue);
    }
}
