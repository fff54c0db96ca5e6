// Stand-in for the web view SDK's adblock engine wrapper, whose matching is a native library in
// the SDK. Here it parses rules of the filter-list form itself: one rule a line, "!" and "["
// lines skipped; "||host^" matches the host and its subdomains, a leading "|" anchors at the
// start, "*" matches anything, "^" a separator or the end, anything else matches within the url.
package com.bytedance.lynx.webview.adblock;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import webview.adblock.AdblockHandle;

public class TTWebViewAdblockWrapper {
    /** How many rules are loaded (0 once released). */
    public long a;
    /** The loaded rules' handle; null until rules load. */
    public AdblockHandle b;
    private final List<Pattern> rules = new ArrayList<>();
    public final String cacheDir;

    public TTWebViewAdblockWrapper(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Loads the rules; false when there are none. */
    public boolean c(String text) {
        rules.clear();
        for (String line : text == null ? new String[0] : text.split("\n")) {
            line = line.trim();
            int options = line.indexOf('$');
            if (options >= 0) {
                line = line.substring(0, options);
            }
            if (line.isEmpty() || line.startsWith("!") || line.startsWith("[")) {
                continue;
            }
            rules.add(Pattern.compile(toRegex(line), Pattern.CASE_INSENSITIVE));
        }
        a = rules.size();
        b = a == 0 ? null : reason -> rules.clear();
        return a > 0;
    }

    /** Whether a rule matches the request's url. */
    public boolean d(String url, String pageUrl, int resourceType, boolean thirdParty) {
        for (Pattern rule : rules) {
            if (rule.matcher(url).find()) {
                return true;
            }
        }
        return false;
    }

    private static String toRegex(String rule) {
        StringBuilder regex = new StringBuilder();
        int i = 0;
        if (rule.startsWith("||")) {
            regex.append("^[a-z][a-z0-9+.-]*://([^/]*\\.)?");
            i = 2;
        } else if (rule.startsWith("|")) {
            regex.append('^');
            i = 1;
        }
        for (; i < rule.length(); i++) {
            char ch = rule.charAt(i);
            if (ch == '*') {
                regex.append(".*");
            } else if (ch == '^') {
                regex.append("([^\\w.%-]|$)");
            } else {
                regex.append(Pattern.quote(String.valueOf(ch)));
            }
        }
        return regex.toString();
    }
}
