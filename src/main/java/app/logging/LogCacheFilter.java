/*
 * Accepts only names beginning with .logCache_, the cache files that LogManager.clearCache
 * removes.
 */
package app.logging;

import java.io.File;
import java.io.FilenameFilter;

public final class LogCacheFilter implements FilenameFilter {
    @Override // java.io.FilenameFilter
    public boolean accept(File dir, String name) {
        return name.startsWith(".logCache_");
    }
}
