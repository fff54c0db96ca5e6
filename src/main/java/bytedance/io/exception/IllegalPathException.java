/*
 * An IOException for a rejected path. The two-argument constructor builds its message from the
 * path plus the file name in parentheses, and omits the file name when it is null.
 */
package bytedance.io.exception;

import app.support.utils.AppUtils;

import java.io.IOException;

public class IllegalPathException extends IOException {

    public IllegalPathException() {
    }

    public IllegalPathException(String path) {
        super(path);
    }

    public IllegalPathException(String path, String fileName) {
        super(AppUtils.newBuilderWithString(path)
                .append(fileName == null ? "" : AppUtils.concatThree(" (", fileName, ")")).toString());
    }
}
