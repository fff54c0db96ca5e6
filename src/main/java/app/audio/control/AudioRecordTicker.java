/*
 * Runs one tick of a recording timer on the main handler. Each tick reports an elapsed-time
 * counter and the current amplitude to the recorder's listener, advances that counter by one
 * second and reposts itself for the next whole second of uptime. Once a minute has passed since
 * the recorder's start time, it stops the recording instead. All the state it reads and writes is
 * static on AudioRecorder.
 */
package app.audio.control;

import android.os.Handler;
import android.os.SystemClock;

import app.media.player.api.RecordCallback;

import com.bytedance.edu.log.api.LogDelegator;
import com.bytedance.hotfix.PatchProxy;

public final class AudioRecordTicker implements Runnable {

    public static final AudioRecordTicker instance = new AudioRecordTicker();

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], null, null, true, 13025).isSupported) {
            long recordDuration = SystemClock.uptimeMillis() - AudioRecorder.startTime;
            LogDelegator.INSTANCE.d("AudioRecordManager", "AudioRecordManager runnable execute : curDuration - " + AudioRecorder.lastAmplitudeTime + ", recordDuration - " + recordDuration);
            // recording is capped at 60 seconds
            if (recordDuration / 1000 >= 60000 / 1000) {
                // Division is in whole seconds, so 60000 to 60999 ms sends a last report carrying
                // 60000, and a late tick at 61000 ms or more stops without reporting.
                if (recordDuration / 1000 == 60000 / 1000) {
                    RecordCallback recordCallback = AudioRecorder.listener;
                    if (recordCallback != null) {
                        recordCallback.onVolume((int) 60000, AudioRecorder.INSTANCE.getAmplitude());
                    }
                }
                AudioRecorder.INSTANCE.stopRecording(false);
                return;
            }
            RecordCallback recordCallback = AudioRecorder.listener;
            if (recordCallback != null) {
                recordCallback.onVolume((int) AudioRecorder.lastAmplitudeTime, AudioRecorder.INSTANCE.getAmplitude());
            }
            AudioRecorder audioRecorder = AudioRecorder.INSTANCE;
            // The counter steps by 1000 per tick rather than following measured time.
            AudioRecorder.lastAmplitudeTime += 1000;
            long uptimeMillis = SystemClock.uptimeMillis();
            // next tick at the next whole second
            long nextTick = (1000 - (uptimeMillis % 1000)) + uptimeMillis;
            // Example: uptime 12345 gives 655 + 12345 = 13000, and an uptime already at 13000
            // waits a full second to 14000. A null handler ends the ticking.
            if (!PatchProxy.proxy(new Object[]{new Long(nextTick)}, audioRecorder, null, false, 13018).isSupported) {
                Handler handler = AudioRecorder.mainHandler;
                if (handler != null) {
                    handler.postAtTime(instance, nextTick);
                }
            }
        }
    }
}
