/*
 * Accepts names ending in .hoting or .hot, except those ending in .alog.hot, so clearCache spares
 * those.
 */
package app.logging;

import java.io.File;
import java.io.FilenameFilter;

public final class HotLogFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String name) {
        return name.endsWith(".hoting") || (name.endsWith(".hot") && !name.endsWith(".alog.hot"));
    }
}
