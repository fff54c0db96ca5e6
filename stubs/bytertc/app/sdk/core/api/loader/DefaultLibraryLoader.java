// Stand-in for the RTC engine SDK's default native library loader: loads a library by name and
// tells whether it loaded.
package app.sdk.core.api.loader;

public class DefaultLibraryLoader {
    public boolean load(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
