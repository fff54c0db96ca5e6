/*
 * Base class that stores the host app each loader part is built with.
 */
package app.patch.loader;

import app.patch.loader2.PatchLoadState;
import patch.manager.HostApp;

public abstract class PatchComponent<T extends PatchLoadState>{
    public HostApp host;
    public PatchComponent(HostApp hostApp){host = hostApp;}
}
