// Stand-in for the IM SDK's account proxy: the signed-in user as the IM client knows it (its
// bridge's user id). The sign-in stand-in keeps no secure user id, so getSecUid() is empty.
package base.im.sdk.core.account;

import app.im.core.listener.IMClient;
import app.platform.im.sdk.client.IMClientBridge;

public final class AccountProxy {
    private static final AccountProxy INSTANCE = new AccountProxy();

    public static AccountProxy getInstance() {
        return INSTANCE;
    }

    public long getUid() {
        IMClientBridge bridge = IMClient.getInstance().bridge;
        return bridge == null ? 0L : bridge.getUid();
    }

    public String getSecUid() {
        return "";
    }
}
