package app.im.core.handler;

/**
 * The state the read index batches of one MessageSyncManager.sendMessages call share: how many of
 * them are still to answer.
 */
public class TeamListState {
    public int pendingBatches;
}
