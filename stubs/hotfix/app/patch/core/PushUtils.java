// Stand-in for the hotfix SDK's switch of patch-change notifications; they are on unless set off.
package app.patch.core;

public class PushUtils {
    private static final PushUtils instance = new PushUtils();

    public volatile boolean disabled;

    public static PushUtils getInstance() {
        return instance;
    }
}
