/*
 * Creates a RuntimeException whose message AppUtils assembles from the missing key and the two
 * arrays, each rendered by Arrays.toString, so a null array appears as "null".
 */
package device.identity;

import app.support.utils.AppUtils;

import java.util.Arrays;

public class LookupException extends RuntimeException {
    public LookupException(String primaryKey, String[] primaryParts, String[] secondaryParts) {
        super(
            AppUtils.appendTwoStrings(
                AppUtils.newBuilderThreeStrings("Could not find '", primaryKey, "'. Looked for: ")
                    .append(Arrays.toString(primaryParts))
                    .append(", but only found: "),
                Arrays.toString(secondaryParts),
                "."
            )
        );
    }
}
