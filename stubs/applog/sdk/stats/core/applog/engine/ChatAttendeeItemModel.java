// Stand-in for the analytics SDK's session: its row id, value (uuid), start and pause times, and
// whether it is a page session that is active.
package sdk.stats.core.applog.engine;

public class ChatAttendeeItemModel {
    public long id;
    public String value;
    public long timestamp;
    public long pauseTime;
    public boolean active;
    public boolean nonPage;
    public String appVersion;
    public int versionCode;
    public long eventIndex;
}
