package sdk.vendor.apm.session;

/**
 * Holds one session's start and end times and a tag; only start is set at construction.
 */
public class SessionRecord {
    public long startTime;
    public long endTime;
    public String tag;

    public SessionRecord(long startTime) {
        this.startTime = startTime;
    }
}
