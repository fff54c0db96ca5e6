package app.im.readindex;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps int keys to long values. Adding a repeated key overwrites the earlier value, and calls may
 * come from several threads.
 */
public class TraceStruct {
    public final Map<Integer, Long> innerStorage;

    public TraceStruct(int i) {
        this.innerStorage = new ConcurrentHashMap(i);
    }

    public void addTrace(int i, long j) {
        this.innerStorage.put(Integer.valueOf(i), Long.valueOf(j));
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
