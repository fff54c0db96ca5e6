/*
 * Runnable that switches the audio panel into recording mode. It marks the touch listener's long
 * press as triggered, stops the parent from intercepting the gesture, and enables and shows the
 * record panel. It then passes the event to the audio input panel.
 */
package app.im.audio.touch;

import android.view.MotionEvent;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioInputPanel;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioPanelView;

public final class AudioPanelTouchTask implements Runnable {

    public final AudioPanelView.RecordTouchListener listener;
    public final AudioPanelView panelView;
    public final MotionEvent event;

    @Override
    public final void run() {
        AudioPanelView.RecordTouchListener listener = this.listener;
        AudioPanelView panelView = this.panelView;
        MotionEvent event = this.event;
        if (!PatchProxy.proxy(new Object[]{listener, panelView, event}, null, null, true, 10088).isSupported) {
            listener.setLongPressTriggered(true);
            // Without this, the parent could take over the rest of the gesture and the record
            // panel would not receive those moves.
            this.panelView.getParent().requestDisallowInterceptTouchEvent(true);
            panelView.setAudioPanelEnable(true);
            panelView.toggleRecordPanelVisibility(true);
            // Replays the event as a fresh touch-down for the record panel.
            event.setAction(MotionEvent.ACTION_DOWN);
            AudioInputPanel audioInputInputPanel = panelView.audioInputInputPanel;
            // The caller's MotionEvent has already been changed to ACTION_DOWN in place. With no
            // input panel attached, the panel is still shown but the event goes nowhere.
            if (audioInputInputPanel != null) {
                audioInputInputPanel.onTouchEvent(event);
            }
        }
    }

    public AudioPanelTouchTask(AudioPanelView.RecordTouchListener recordTouchListener, AudioPanelView audioPanelView, MotionEvent motionEvent) {
        this.listener = recordTouchListener;
        this.panelView = audioPanelView;
        this.event = motionEvent;
    }
}
