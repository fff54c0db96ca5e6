/*
 * Component typed to SoPatch that creates its own PatchHolder in the constructor and exposes it as
 * resourceHolder.
 */
package app.patch.loader;

import app.patch.loader2.SoPatch;
import app.patch.util.PatchHolder;
import patch.manager.HostApp;

public class PatchResourceLoader extends PatchComponent<SoPatch> {

    public PatchHolder resourceHolder;
    public PatchResourceLoader(HostApp hostApp) {
        super(hostApp);
        resourceHolder = new PatchHolder();
    }
}
