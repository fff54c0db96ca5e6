package app.rpc.invoke;

import java.util.HashMap;
import java.util.Map;

/**
 * Options for the next call made on a thread (RpcService.getCurrentOptions): extra headers and
 * query parameters. modifiedFlags has bit 1 set when query parameters were added and bit 2 when
 * headers were.
 */
public class CallOptions {
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, String> queryParams = new HashMap<>();
    public int modifiedFlags;

    public void addParam(Map<String, String> map, String key, String value) {
        if (key != null && key.length() > 0) {
            if (value == null) {
                map.remove(key);
            } else {
                map.put(key, value);
            }
        }
    }
}
