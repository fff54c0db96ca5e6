// Stand-in for the APM SDK's log collector hook: the SDK asks a collector for the log files of a
// time window when a log upload is requested, and how the collection went.
package slardar.collect;

import org.json.JSONObject;

import java.util.List;

import slardar.result.CollectResult;

public interface LogCollector {
    List<String> collect(long start, long end, JSONObject extra);

    CollectResult getResult();
}
