/*
 * Reports one category together with a separate map of metrics and a separate map of extras.
 */
package app.webview.loader;

import java.util.Map;

public interface StatsReporter {
    void report(String category, Map<?, ?> metrics, Map<?, ?> extras);
}
