// Stand-in for the web view SDK's handle on a parsed adblock rule set (a native object in the
// SDK); releasing it drops the rules.
package webview.adblock;

public interface AdblockHandle {
    void release(int reason);
}
