// Stand-in for the video engine SDK's TTVideoEngine. Its global settings are kept: string and int
// options by key, the DNS server host, the network client and the data loader listener the app
// hands in. A player engine plays a file descriptor source through Android's MediaPlayer onto the
// surface it is given, and tells its listener as the SDK does: preparing, prepared with the video's
// size, the first frame, playback states (stopped 0, playing 1, paused 2, error 3), the end and
// errors. Int options are kept; there is no data loader and no video model.
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.ss.ttvideoengine.net.TTVNetClient;
import com.ss.ttvideoengine.utils.Error;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The player engine wraps Android's MediaPlayer. setDataSource releases any earlier player, builds
 * a new one with the kept loop flag and surface, and routes its callbacks to the listener. play()
 * on a source that is not yet prepared sets startWhenPrepared and calls prepareAsync;
 * onPlayerPrepared then starts playback, moves the state to playing and reports the first frame.
 * Every state change goes through setPlaybackState, which tells the listener only when the value
 * really changes. After fail sets the error state, play does nothing until a new setDataSource
 * resets it, and stop clears prepared, so the next play prepares again.
 */
public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;

    private static final Map<Integer, Object> options = new ConcurrentHashMap<>();
    private static volatile String dnsServerHost;
    private static volatile TTVNetClient networkClient;
    private static volatile DataLoaderListener dataLoaderListener;

    public static void setStringValue(int key, String value) {
        options.put(key, value);
    }

    public static void setIntValue(int key, int value) {
        options.put(key, value);
    }

    public static void setTTDNSServerHost(String host) {
        dnsServerHost = host;
    }

    public static void setGlobalNetworkClient(TTVNetClient client) {
        networkClient = client;
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private final Map<String, Object> engineOptions;
    private VideoEngineListener listener;
    private VideoEngineInfoListener infoListener;
    private MediaPlayer player;
    private Surface surface;
    private boolean looping;
    private Resolution resolution;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int playbackState = PLAYBACK_STATE_STOPPED;

    public TTVideoEngine(Context context, int type) {
        this(context, type, new HashMap<>());
    }

    public TTVideoEngine(Context context, int type, Map<String, ?> options) {
        this.engineOptions = new HashMap<>(options);
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        listener = callback;
    }

    public void setListener(VideoEngineListener engineListener) {
        listener = engineListener;
    }

    public void setVideoEngineInfoListener(VideoEngineInfoListener engineInfoListener) {
        infoListener = engineInfoListener;
    }

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public void setAsyncInit(boolean enable, int codecType) {
    }

    public void setLooping(boolean loop) {
        looping = loop;
        if (player != null) {
            player.setLooping(loop);
        }
    }

    public void configResolution(Resolution definition) {
        resolution = definition;
    }

    public void setSurface(Surface target) {
        surface = target;
        if (player != null) {
            player.setSurface(target);
        }
    }

    public void setDataSource(FileDescriptor fd, long offset, long length) {
        releasePlayer();
        player = new MediaPlayer();
        player.setLooping(looping);
        player.setSurface(surface);
        player.setOnPreparedListener(mp -> onPlayerPrepared());
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (listener != null) listener.onVideoSizeChanged(this, width, height);
        });
        player.setOnBufferingUpdateListener((mp, percent) -> {
            if (listener != null) listener.onBufferingUpdate(this, percent);
        });
        player.setOnCompletionListener(mp -> {
            setPlaybackState(PLAYBACK_STATE_STOPPED);
            if (listener != null) listener.onCompletion(this);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            fail(what, "player error " + what + ", " + extra);
            return true;
        });
        try {
            player.setDataSource(fd, offset, length);
        } catch (IOException | RuntimeException e) {
            fail(-1, String.valueOf(e.getMessage()));
        }
    }

    /** Starts, or resumes, playback; a source not yet prepared is prepared first. */
    public void play() {
        if (player == null || playbackState == PLAYBACK_STATE_ERROR) return;
        if (prepared) {
            player.start();
            setPlaybackState(PLAYBACK_STATE_PLAYING);
        } else if (!startWhenPrepared) {
            startWhenPrepared = true;
            if (listener != null) listener.onPrepare(this);
            try {
                player.prepareAsync();
            } catch (IllegalStateException e) {
                fail(-1, String.valueOf(e.getMessage()));
            }
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared && playbackState == PLAYBACK_STATE_PLAYING) {
            player.pause();
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    public void seekTo(int msec, SeekCompletionListener seekListener) {
        if (player != null && prepared) {
            player.setOnSeekCompleteListener(mp -> {
                if (seekListener != null) seekListener.onCompletion(true);
            });
            player.seekTo(msec);
        } else if (seekListener != null) {
            seekListener.onCompletion(false);
        }
    }

    public void stop() {
        startWhenPrepared = false;
        if (player != null && prepared && playbackState != PLAYBACK_STATE_STOPPED) {
            player.stop();
            prepared = false;
            setPlaybackState(PLAYBACK_STATE_STOPPED);
        }
    }

    public void release() {
        releasePlayer();
        listener = null;
        infoListener = null;
    }

    public void releaseAsync() {
        release();
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getCurrentPlaybackTime() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getVideoWidth() {
        return player != null ? player.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return player != null ? player.getVideoHeight() : 0;
    }

    public IVideoModel getIVideoModel() {
        return null;
    }

    public interface SeekCompletionListener {
        void onCompletion(boolean success);
    }

    private void onPlayerPrepared() {
        prepared = true;
        if (listener != null) listener.onPrepared(this);
        if (startWhenPrepared) {
            startWhenPrepared = false;
            player.start();
            setPlaybackState(PLAYBACK_STATE_PLAYING);
            if (listener != null) listener.onRenderStart(this);
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState == state) return;
        playbackState = state;
        if (listener != null) listener.onPlaybackStateChanged(this, state);
    }

    private void fail(int code, String description) {
        startWhenPrepared = false;
        setPlaybackState(PLAYBACK_STATE_ERROR);
        if (listener != null) listener.onError(new Error("player", code, description));
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        startWhenPrepared = false;
        playbackState = PLAYBACK_STATE_STOPPED;
    }
}
