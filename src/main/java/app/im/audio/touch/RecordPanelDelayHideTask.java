/*
 * Runnable that hides the given audio panel's record panel by calling
 * toggleRecordPanelVisibility(false), unless the PatchProxy check reports the call as supported.
 */
package app.im.audio.touch;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioPanelView;

public final class RecordPanelDelayHideTask implements Runnable {

    public final AudioPanelView panelView;

    @Override
    public final void run() {
        AudioPanelView panelView = this.panelView;
        if (!PatchProxy.proxy(new Object[]{panelView}, null, null, true, 10091).isSupported) {
            panelView.toggleRecordPanelVisibility(false);
        }
    }

    public RecordPanelDelayHideTask(AudioPanelView audioPanelView) {
        this.panelView = audioPanelView;
    }
}
