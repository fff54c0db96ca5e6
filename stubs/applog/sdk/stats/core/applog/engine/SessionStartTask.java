// Stand-in for the analytics SDK's task that tells the sender a stored session goes on.
package sdk.stats.core.applog.engine;

public class SessionStartTask extends ReactionPanel2 {
    public long sessionId;
}
