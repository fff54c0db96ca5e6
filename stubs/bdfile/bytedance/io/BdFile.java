// Stand-in for the storage SDK's BdFile (a java.io.File that the SDK tracks): here a plain File.
package bytedance.io;

import java.io.File;

public class BdFile extends File {
    public BdFile(String parent, String child) {
        super(parent, child);
    }

    public BdFile(File parent, String child) {
        super(parent, child);
    }
}
