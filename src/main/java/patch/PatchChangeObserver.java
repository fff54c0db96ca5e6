/*
 * Handles content change notifications by marking the PatchManager session as changed, unless
 * PushUtils reports that patching is disabled.
 */
package patch;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import app.patch.core.PushUtils;
import monitor.FrankieLogger;
import patch.manager.PatchManager;

public class PatchChangeObserver extends ContentObserver {
	public PatchChangeObserver(Handler handler) {
		super(handler);
	}

	@Override
	public void onChange(boolean selfChange, Uri uri) {
		try {
			if (!PushUtils.getInstance().disabled) {
				PatchManager patchManager = PatchManager.getInstance();
				patchManager.checkInitialized();
				patchManager.session.setChanged(true);
			}
		} catch (Throwable t) {
			FrankieLogger.reportError("PatchChangeObserver", "PatchChangeObserver -> onChanged failed:", t);
		}
	}
}
