package com.dallaren.android.eb.store.api.highversion;

import android.content.Context;
import android.os.Environment;

import com.bytedance.edu.config.api.appcontext.AppConfigDelegate;

import java.io.File;

/**
 * Where a stored file goes. Public scenes name a standard public directory type; the two private
 * scenes name the app's own files directory, internal or external.
 */
public enum StoreScene {
    IMAGE(Environment.DIRECTORY_DCIM),
    VIDEO(Environment.DIRECTORY_DCIM),
    AUDIO(Environment.DIRECTORY_MUSIC),
    DOWNLOAD(Environment.DIRECTORY_DOWNLOADS),
    INTERNAL_FILE(null),
    EXTERNAL_FILE(null);

    /** The media store helper's names for the image, video and audio scenes, which are these. */
    public static final StoreScene MEDIA_IMAGE = IMAGE;
    public static final StoreScene MEDIA_VIDEO = VIDEO;
    public static final StoreScene MEDIA_AUDIO = AUDIO;

    private final String directoryType;

    StoreScene(String directoryType) {
        this.directoryType = directoryType;
    }

    public String getScene() {
        if (directoryType != null) {
            return directoryType;
        }
        Context context = AppConfigDelegate.INSTANCE.getContext();
        File dir = this == INTERNAL_FILE ? context.getFilesDir() : context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
