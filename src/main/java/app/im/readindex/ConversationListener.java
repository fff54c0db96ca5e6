/*
 * Callback that receives a single conversation string when notified.
 */
package app.im.readindex;

public interface ConversationListener {
    void onConversation(String str);
}
