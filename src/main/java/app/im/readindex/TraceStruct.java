/*
 * Concurrent map from an integer trace type to a long time. A later addTrace with the same type
 * overwrites the earlier time, and toString prints the whole map.
 */
package app.im.readindex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TraceStruct {
    public final Map<Integer, Long> innerStorage;

    public TraceStruct(int capacity) {
        this.innerStorage = new ConcurrentHashMap(capacity);
    }

    public void addTrace(int type, long time) {
        this.innerStorage.put(Integer.valueOf(type), Long.valueOf(time));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TraceStruct{");
        sb.append("innerStorage=");
        sb.append(this.innerStorage);
        sb.append('}');
        return sb.toString();
    }
}
