/*
 * Callback receiving two maps keyed by string: long values, boolean flags.
 */
package app.im.readindex;

import java.util.Map;

public interface IndexCallback {
    void onIndexes(Map<String, Long> map, Map<String, Boolean> map2);
}
