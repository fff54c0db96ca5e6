/*
 * Runnable that hides the record panel of the given audio panel view. Its body matches
 * RecordPanelDelayHideTask except for the value it passes to PatchProxy.
 */
package app.im.audio.touch;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioPanelView;

public final class RecordPanelHideTask implements Runnable {

    public final AudioPanelView panelView;

    @Override
    public final void run() {
        AudioPanelView panelView = this.panelView;
        if (!PatchProxy.proxy(new Object[]{panelView}, null, null, true, 10087).isSupported) {
            panelView.toggleRecordPanelVisibility(false);
        }
    }

    public RecordPanelHideTask(AudioPanelView audioPanelView) {
        this.panelView = audioPanelView;
    }
}
