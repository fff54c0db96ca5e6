package app.platform.webview.internal.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Set;

/**
 * Accepts the files whose names are in the given set.
 */
public class FileNameFilter implements FilenameFilter {
    private final Set<String> names;

    public FileNameFilter(Set<String> names) {
        this.names = names;
    }

    @Override
    public boolean accept(File dir, String name) {
        return names.contains(name);
    }
}
