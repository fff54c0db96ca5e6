/*
 * Holds the settings that native code reads through the @CalledByNative getters: device density
 * and pixel size, an image loader and a font loader. The Builder supplies only the image loader.
 * Device info and the async-rendering flag are set afterwards through setters, and until then the
 * getters return 1.0 and zero.
 */
package com.zenlafen.painter;

import android.content.Context;

public class Configuration {
    private Context mContext;
    private boolean mEnableAsyncRendering;
    /**
     * Stays 1.0 until setDeviceInfo is called.
     */
    private float mDevicePixelRatio = 1.0f;
    private int mDeviceWidthPixels;
    private int mDeviceHeightPixels;
    private ImageLoader mImageLoader;
    private FontLoader mFontLoader;

    /**
     * Only the image loader comes from the builder; the font loader is created here from the same
     * context, so fonts resolve against that context's assets and files directory.
     */
    public Configuration(Builder builder, Context context) {
        mImageLoader = builder.mImageLoader;
        mContext = context;
        mFontLoader = new FontLoader(context);
    }

    public boolean enableAsyncRendering() {
        return mEnableAsyncRendering;
    }

    @CalledByNative
    public float getDeviceDensity() {
        return mDevicePixelRatio;
    }

    @CalledByNative
    public int getDeviceHeight() {
        return mDeviceHeightPixels;
    }

    @CalledByNative
    public int getDeviceWidth() {
        return mDeviceWidthPixels;
    }

    @CalledByNative
    public FontLoader getFontLoader() {
        return mFontLoader;
    }

    @CalledByNative
    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void setDeviceInfo(float devicePixelRatio, int widthPixels, int heightPixels) {
        mDevicePixelRatio = devicePixelRatio;
        mDeviceWidthPixels = widthPixels;
        mDeviceHeightPixels = heightPixels;
    }

    public void setEnableAsyncRendering(boolean enabled) {
        mEnableAsyncRendering = enabled;
    }

    public static class Builder {
        private ImageLoader mImageLoader;

        public Builder() {

        }

        public Builder setImageLoader(ImageLoader loader) {
            mImageLoader = loader;
            return this;
        }

        public Configuration build(Context context) {
            return new Configuration(this, context);
        }
    }
}
