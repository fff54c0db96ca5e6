package app.webview.loader;

import java.util.Map;

public interface StatsReporter {
    void report(String category, Map<String, Object> metrics, Map<String, Object> extras);
}
