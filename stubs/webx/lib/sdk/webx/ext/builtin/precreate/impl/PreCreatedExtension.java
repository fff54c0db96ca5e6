// Stand-in for the webx web container SDK: marks a container made ahead of use.
package lib.sdk.webx.ext.builtin.precreate.impl;

import lib.sdk.webx.Extension;

public class PreCreatedExtension extends Extension {
    private boolean fromPreCreated;

    public boolean isFromPreCreated() {
        return fromPreCreated;
    }

    public void setFromPreCreated(boolean fromPreCreated) {
        this.fromPreCreated = fromPreCreated;
    }
}
