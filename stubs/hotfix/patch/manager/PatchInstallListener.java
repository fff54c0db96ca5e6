// Stand-in for the hotfix SDK's install listener: an installed patch is recorded in the session
// and loaded; a failure is logged. Either way the request is no longer pending.
package patch.manager;

import com.bytedance.hotfix.runtime.exception.PatchInstallException;

import app.module.patch.manager.installer.PatchInstaller;
import app.patch.config.PatchInfo;
import app.patch.loader2.Patch;

import java.io.File;

public class PatchInstallListener {
    public final PatchSession session;
    public final PatchRequest request;
    public final long startTime;
    public final String key;
    public Patch patch;
    public PatchInstallException failure;

    public PatchInstallListener(PatchSession session, PatchRequest request, long startTime, String key) {
        this.session = session;
        this.request = request;
        this.startTime = startTime;
        this.key = key;
    }

    public void onSuccess(PatchInstaller.InstallResult result) {
        PatchInfo info = request.toIdentity();
        info.installPath = result.installDir.getAbsolutePath();
        info.hasJavaPatch = result.hasDex;
        info.javaPatchPath = result.hasDex ? result.dexFile.getAbsolutePath() : null;
        info.hasSoLibraries = result.hasLibraries;
        info.soLibraryPath = result.hasLibraries ? new File(result.installDir, "so-info.txt").getAbsolutePath() : null;
        patch = Patch.create(info, session.options, new HostApp(session.application), session.environment);
        synchronized (PatchSession.updateLock) {
            session.patches.put(info, patch);
        }
        finish();
        try {
            patch.load();
            PatchLogger.info("PatchManager", "patch loaded. " + request);
        } catch (Exception e) {
            PatchLogger.error("PatchManager", "load patch failed. " + request, e);
        }
    }

    public void onFailure(PatchInstallException e) {
        failure = e;
        finish();
        PatchLogger.error("PatchManager", "install patch failed. " + request, e);
    }

    private void finish() {
        synchronized (PatchSession.lock) {
            session.pendingRequests.remove(key);
        }
        session.setChanged(true);
    }
}
