// Stand-in for TTNet's QueryFilterEngine: from a local config it learns which query parameters to
// drop for which hosts ("rm" actions: host_group patterns like "*.example.com", remove_list names),
// and drops them from the query of calls to those hosts.
package com.bytedance.frameworks.baselib.network.queryfilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QueryFilterEngine {
    private static final QueryFilterEngine INSTANCE = new QueryFilterEngine();

    private final List<String[]> hostPatterns = new ArrayList<>();
    private final List<List<String>> removals = new ArrayList<>();

    private QueryFilterEngine() {
    }

    public static QueryFilterEngine inst() {
        return INSTANCE;
    }

    public synchronized void setLocalCommonParamsConfig(String config) throws JSONException {
        JSONObject data = new JSONObject(config).getJSONObject("data");
        hostPatterns.clear();
        removals.clear();
        if (data.optInt("query_filter_enabled") != 1) {
            return;
        }
        JSONArray actions = data.optJSONArray("query_filter_actions");
        for (int i = 0; actions != null && i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            if (!"rm".equals(action.optString("action"))) {
                continue;
            }
            JSONObject param = action.getJSONObject("param");
            JSONArray hosts = param.getJSONArray("host_group");
            String[] patterns = new String[hosts.length()];
            for (int h = 0; h < patterns.length; h++) {
                patterns[h] = hosts.getString(h).trim();
            }
            JSONArray names = param.getJSONArray("remove_list");
            List<String> remove = new ArrayList<>();
            for (int n = 0; n < names.length(); n++) {
                remove.add(names.getString(n).trim());
            }
            hostPatterns.add(patterns);
            removals.add(remove);
        }
    }

    /** Drops from query the parameters configured for host. */
    public synchronized void filter(String host, Map<String, String> query) {
        for (int i = 0; i < hostPatterns.size(); i++) {
            for (String pattern : hostPatterns.get(i)) {
                boolean match = pattern.startsWith("*.") ? host.endsWith(pattern.substring(1)) : host.equals(pattern);
                if (match) {
                    query.keySet().removeAll(removals.get(i));
                    break;
                }
            }
        }
    }
}
