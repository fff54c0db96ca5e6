// Stand-in for the Gecko offline package SDK: the listener told about package updates. No update
// server is reached here, so it is only kept.
package app.gecko.sdk.init;

public interface Factory {
}
