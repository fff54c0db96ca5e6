// Stand-in for the analytics SDK's flush task: send the closing session (its end), the new page
// session (its launch) and what is stored; flushNow sends without closing.
package sdk.stats.core.applog.engine;

public class FlushTask extends ReactionPanel2 {
    public ChatAttendeeItemModel oldSession;
    public ChatAttendeeItemModel newSession;
    public boolean flushNow;
}
