// Stand-in for the analytics SDK's event cache: events logged before the log exists wait here until
// the log service hands them on (ApplogServiceImpl.handleCachedData).
package sdk.stats.core.applog.engine;

import org.json.JSONObject;

import java.util.LinkedList;

public final class AttendeeListBinding {
    private static final AttendeeListBinding INSTANCE = new AttendeeListBinding();
    public final LinkedList<PendingEvent> pendingEvents = new LinkedList<>();

    public static AttendeeListBinding getInstance() {
        return INSTANCE;
    }

    public class PendingEvent {
        public final String category;
        public final String event;
        public final String label;
        public final long value;
        public final long extValue;
        public final boolean realTime;
        public final JSONObject extJson;

        public PendingEvent(String category, String event, String label, long value, long extValue,
                boolean realTime, JSONObject extJson) {
            this.category = category;
            this.event = event;
            this.label = label;
            this.value = value;
            this.extValue = extValue;
            this.realTime = realTime;
            this.extJson = extJson;
        }
    }
}
