/*
 * Loads the native reader libraries once, in a static initializer, and declares native methods
 * that open, draw, scroll, scale and close documents, most of them taking long handles such as
 * readerPtr instead of objects. Whether loading worked is kept in isInited, which callers can
 * check before using any native method. The public on* methods pass reader events, with their
 * arguments unchanged, to the ReaderListener given to the constructor, and do nothing when that
 * listener is null.
 */
package com.bytedance.lynx.ttoffice;

import android.util.Log;

import com.zenlafen.ixnevex.IxneVexConfig;

import im.sdk.util.IMUtils;

import java.util.ArrayList;

public class TTNativeReader {

    /**
     * True only when the static block finished without an UnsatisfiedLinkError; a native method
     * called while it is false fails with UnsatisfiedLinkError.
     */
    public static boolean isInited;
    private static final String TAG = TTNativeReader.class.getName();
    private ReaderListener mClient;

    static {
        boolean bIsInit;
        try {
            // With a configured library directory, each library is loaded by absolute path from
            // that directory; without one, only ttofficereader is loaded by name through IMUtils.
            if (IxneVexConfig.getNativeLibraryPath() != null) {
                String libPath = IxneVexConfig.getNativeLibraryPath();
                // Ensures a separator before the file name, so a path of /data/libs yields
                // /data/libs/libpainter.so.
                if (!libPath.endsWith("/")) {
                    libPath += "/";
                }
                boolean loadSystemLibc = false;
                try {
                    //优先使用系统提供的 c++_shared
                    IMUtils.loadLibrary("c++_shared");
                    loadSystemLibc = true;
                } catch (Throwable e) {
                    Log.w(TAG, "try load system c++_shared.so failed, " + e);
                }
                if (!loadSystemLibc) {
                    try {
                        System.load(libPath + "libc++_shared.so");
                        loadSystemLibc = true;
                    } catch (Throwable thr) {
                        thr.printStackTrace();
                    }
                }
                // If neither copy of c++_shared loaded, the two reader libraries are skipped and
                // an error is thrown, so bIsInit becomes false.
                if (loadSystemLibc) {
                    // painter is loaded before ttofficereader; if either load fails, the
                    // UnsatisfiedLinkError skips bIsInit = true and is handled below.
                    System.load(libPath + "libpainter.so");
                    System.load(libPath + "libttofficereader.so");
                } else {
                    throw new UnsatisfiedLinkError("c++_shared could not be loaded");
                }
            } else {
                IMUtils.loadLibrary("ttofficereader");
            }
            bIsInit = true;
        } catch (UnsatisfiedLinkError e) {
            // Only link errors are handled here, so the class still initializes, with isInited
            // false.
            bIsInit = false;
            Log.e("TTNativeReader", "Native libraries failed to load", e);
        }
        isInited = bIsInit;
    }

    public native long nativeInitReader(int mode,float density);

    public native long nativeInitRenderKit(long readerPtr,long contextPtr,long surfacePtr,long loaderPtr);

    public native void nativeFinalize(long readerPtr);

    public native int nativeOpenBook(long readerPtr,String path,String password,int format);

    public native void nativePreCloseBook(long readerPtr,long renderKitPtr);

    public native void nativeCloseBook(long readerPtr);

    public native void nativeSetTempPath(long readerPtr,String tempPath);

    public native void nativeSetViewSize(long readerPtr,long surfacePtr,long width,long height);

    public native int nativeDetectFileFormat(String path,String password);

    public native void nativeDrawFrame(long readerPtr);

    public native String nativeErrcodeToMsg(int errcode);

    public native ArrayList<String> nativeGetPageList(long readerPtr);

    public native void nativeSelectPage(long readerPtr,int page);

    public native void nativeScrollXY(long readerPtr,float x,float y);

    public native float nativeGetMinScaleRatio(long readerPtr);

    public native float nativeGetMaxScaleRatio(long readerPtr);

    public native float nativeGetScale(long readerPtr);

    public native void nativeSetScale(long readerPtr,float scale);

    public native void nativeSetOption(long readerPtr,int option,int value);

    /**
     * The listener may be null and cannot be replaced afterwards, since the field has no setter.
     */
    public TTNativeReader(ReaderListener listener) {
        mClient = listener;
    }


    public void onCryptReport(int allPages,int pwdPages,int primaryFail,int secondaryFail,int try_time) {
        if (mClient != null) {
            mClient.onCryptReport(allPages,pwdPages,primaryFail,secondaryFail,try_time);
        }
    }
    public void onLink(String type,String url) {
        if (mClient != null) {
            mClient.onLink(type,url);
        }
    }
    public void onPageChanged(int oldPage,int newPage) {
        if (mClient != null) {
            mClient.onPageChanged(oldPage,newPage);
        }
    }
    public void onPageLoaded(int page) {
        if (mClient != null) {
            mClient.onPageLoaded(page);
        }
    }
    public void onRefresh() {
        if (mClient != null) {
            mClient.onRefresh();
        }
    }
    public void onScale(float ratio) {
        if (mClient != null) {
            mClient.onScale(ratio);
        }
    }
    public void onScroll(int offset) {
        if (mClient != null) {
            mClient.onScroll(offset);
        }
    }
    public void onSelection(String selectedTxt,String selectedRects) {
        if (mClient != null) {
            mClient.onSelection(selectedTxt,selectedRects);
        }
    }

    /**
     * Reader回调接口
     */
    public interface ReaderListener {
        /**
         * One method per passed-on event, with the same parameters as the matching on* method of
         * TTNativeReader.
         */
        void onPageChanged(int oldPage, int newPage);
        void onPageLoaded(int page);
        void onSelection(String selectedTxt, String selectedRects);
        void onLink(String type, String url);
        void onScroll(int offset);
        void onScale(float ratio);
        void onCryptReport(int allPages, int pwdPages, int primaryFail, int secondaryFail, int try_time);
        void onRefresh();
    }
}
