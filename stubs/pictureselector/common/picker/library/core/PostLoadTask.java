// Stand-in for the picture selector library's selection model (obfuscated name as the app imports
// it): the kind of media (1 image, 2 video), camera or album, its config, crop ratio and engine.
// Starting it opens the selector's activity; the selector itself (media store browsing, camera,
// crop) is not rebuilt here, and it reports a cancel to the listener when it closes.
package common.picker.library.core;

import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;

import common.picker.library.core.listener.PickCallback;

public class PostLoadTask {
    public static final class Config {
        public int selectionMode;
        public int maxSelectNum = 9;
        public int aspectRatioX;
        public int aspectRatioY;
        public boolean camera;
        public int mimeType;
        public Object engine;
    }

    public final Config config = new Config();
    private final RequestDispatcher dispatcher;

    public PostLoadTask(RequestDispatcher dispatcher, int mimeType) {
        this(dispatcher, mimeType, false);
    }

    public PostLoadTask(RequestDispatcher dispatcher, int mimeType, boolean camera) {
        this.dispatcher = dispatcher;
        config.mimeType = mimeType;
        config.camera = camera;
    }

    public PostLoadTask setCropEngine(Object engine) {
        config.engine = engine;
        return this;
    }

    public PostLoadTask setLightenEngine(Object engine) {
        return setCropEngine(engine);
    }

    public PostLoadTask withAspectRatio(int x, int y) {
        config.aspectRatioX = x;
        config.aspectRatioY = y;
        return this;
    }

    public PostLoadTask setAspectRatio(int x, int y) {
        return withAspectRatio(x, y);
    }

    public void forResultActivity(PickCallback<?> callback) {
        PictureSelectorActivity.pending = callback;
        if (dispatcher.activity != null) {
            dispatcher.activity.startActivity(new Intent(dispatcher.activity, PictureSelectorActivity.class));
        }
    }

    public void setCallback(PickCallback<?> callback) {
        forResultActivity(callback);
    }
}
