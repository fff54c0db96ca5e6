package app.platform.webview.internal.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files oldest first, by last modification.
 */
public class FileDateComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
