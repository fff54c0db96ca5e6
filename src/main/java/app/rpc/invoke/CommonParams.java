/*
 * Holds per-call options and three parameter maps (common, business and body), seeded from the
 * call configuration. Each map is split into buckets by integer key: bucket 1 holds values to add
 * and bucket 0 names keys to remove. putParam keeps a key in at most one bucket. mergeParams
 * applies both buckets onto a target map. copyParams replaces one bucket with the same bucket of
 * another map.
 */
package app.rpc.invoke;

import app.rpc.invoke.util.CharSequenceUtils;
import com.bytedance.rpc.serialize.SerializeType;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    public boolean includeCommon;
    public boolean includeBiz;
    public long timeout;
    public long connectTimeout;
    public long retryInterval;
    /**
     * Index 0 is the route key and index 1 the route value, written by setRouteKey and
     * setRouteValue.
     */
    public final String[] routeParts;// route items
    public final Map<Integer, Map<String, String>> commonMap;
    public final Map<Integer, Map<String, String>> bizMap;
    public final Map<Integer, Map<String, String>> bodyMap;
    public SerializeType serializeType;

    /**
     * Both include flags start true. A non-null call config overrides the three intervals,
     * includeBiz and the route key. includeCommon is left true, and all maps start empty.
     */
    public CommonParams(RpcConfig config) {
        this.includeCommon = true;
        this.includeBiz = true;
        this.routeParts = new String[2];
        this.commonMap = new HashMap<>(2);
        this.bizMap = new HashMap<>(2);
        this.bodyMap = new HashMap<>(2);

        CallConfig callConfig = config == null ? null : config.callConfig;
        if (callConfig != null) {
            this.timeout = callConfig.timeout;
            this.retryInterval = callConfig.retryInterval;
            this.connectTimeout = callConfig.connectTimeout;
            this.includeBiz = callConfig.includeBiz;
            this.routeParts[0] = callConfig.routeKey;
        }
    }

    /**
     * Additions are applied first and removals second, so a key in both buckets ends up absent. A
     * non-null newParams is itself changed and returned. Example: bucket 1 {b:2}, bucket 0 {a:""}
     * and newParams {a:1} give {b:2}.
     */
    public final Map<String, String> mergeParams(
            Map<Integer, Map<String, String>> originParams,
            Map<String, String> newParams) {

        Map<String, String> ret = newParams == null ? new HashMap<String, String>() : newParams;
        Map<String, String> addParams = originParams.get(1);
        Map<String, String> removeParams = originParams.get(0);
        if (addParams != null && !addParams.isEmpty()) {
            ret.putAll(addParams);
        }

        if (removeParams != null && !removeParams.isEmpty()) {
            for (String item : removeParams.keySet()) {
                ret.remove(item);
            }
        }

        return ret;
    }

    public Map<String, String> getOrCreateMap(Integer defaultKey, Map<Integer, Map<String, String>> originParams) {
        Map<String, String> params = originParams.get(defaultKey);
        if (params == null) {
            params = new HashMap<>(4);
            originParams.put(defaultKey, params);
        }

        return params;
    }

    /**
     * An empty key is ignored. A null value moves the key into the removal bucket, so a later
     * merge deletes it from the target instead of just not adding it. A non-null value moves the
     * key back to the additions.
     */
    public void putParam(Map<Integer, Map<String, String>> map, String key, String value) {
        if (CharSequenceUtils.isNotEmpty(key)) {
            Map<String, String> addMap = getOrCreateMap(1, map);
            Map<String, String> removeMap = getOrCreateMap(0, map);
            if (value == null) {
                addMap.remove(key);
                removeMap.put(key, "");
            } else {
                removeMap.remove(key);
                addMap.put(key, value);
            }
        }
    }

    /**
     * When the source bucket is missing or empty, the target bucket is cleared rather than kept,
     * so parameters from an earlier copy do not survive.
     */
    public final void copyParams(Map<Integer, Map<String, String>> from, Map<Integer, Map<String, String>> to, int key) {
        Map<String, String> subMap = from.get(key);
        if (subMap != null && !subMap.isEmpty()) {
            subMap = getOrCreateMap(key, to);
            subMap.clear();
            subMap.putAll(from.get(key));
        } else {
            // need to clear already exists parameters.
            subMap = to.get(key);
            if (subMap != null) subMap.clear();
        }
    }

    public void setRouteKey(String key) {
        this.routeParts[0] = key;
    }

    public void setRouteValue(String value) {
        this.routeParts[1] = value;
    }
}
