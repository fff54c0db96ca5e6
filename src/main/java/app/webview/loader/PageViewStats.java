/*
 * Keeps a static page-view count that WebViewClientDelegate.onPageFinished increments;
 * reportPageViews sends it as PV under ttwebview_pv, then resets it, and sends nothing while the
 * count is zero.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.EventStatistics;

import java.util.HashMap;

public class PageViewStats {
    public static int pageViewCount;

    public static void reportPageViews() {
        int count = pageViewCount;
        if (count == 0) {
            return;
        }
        HashMap<String, Object> category = new HashMap<>();
        category.put("PV", count);

        HashMap<String, Object> metric = new HashMap<>();

        EventStatistics.a(category);
        EventStatistics.f.report("ttwebview_pv", category, metric);

        pageViewCount = 0;
    }
}
