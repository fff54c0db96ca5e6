// Stand-in for the hotfix SDK's host description that its loaders share: the host application.
package patch.manager;

import android.app.Application;

public class HostApp {
    public final Application context;

    public HostApp(Application context) {
        this.context = context;
    }
}
