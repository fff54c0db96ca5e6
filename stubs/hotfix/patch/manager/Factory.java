// Stand-in for the hotfix SDK's file layout: patches live under the app's files folder.
package patch.manager;

import android.app.Application;

import java.io.File;

public class Factory {
    public final Application application;
    public File installRootDir;

    public Factory(Application application) {
        this.application = application;
    }

    public File getRootDir() {
        return new File(application.getFilesDir(), "frankie");
    }
}
