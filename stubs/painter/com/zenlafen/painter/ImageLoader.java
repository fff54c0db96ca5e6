// Stand-in for the painter renderer's image loader base: the native engine asks the app's loader
// for an image by url and gets the result through the given callback.
package com.zenlafen.painter;

public abstract class ImageLoader {
    @CalledByNative
    public abstract void load(String url, Callback callback, boolean highPriority);

    @CalledByNative
    public abstract void stop();
}
