// Stand-in for the webx web container SDK's built-in safe-link feature: whether links are
// checked, and for which scene. No link check service is there: it only keeps the setting.
package lib.sdk.webx.ext.builtin.seclink;

import lib.sdk.webx.Extension;

public class SecLinkFeature extends Extension {
    private boolean enabled;
    private String scene;

    public void setSecLinkEnabled(boolean enabled, String scene) {
        this.enabled = enabled;
        this.scene = scene;
    }

    public boolean isSecLinkEnabled() {
        return enabled;
    }

    public String getScene() {
        return scene;
    }
}
