// Stand-in for the analytics SDK's sender task, queued for the sender thread (LogReaper).
package sdk.stats.core.applog.engine;

public abstract class ReactionPanel2 {
}
