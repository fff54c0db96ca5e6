// Stand-in for the Gecko SDK's filter of a channel's version directories.
package gecko.file;

import java.io.File;
import java.io.FileFilter;

public class VersionDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        return file.isDirectory();
    }
}
