/*
 * A process-wide singleton that loads the painter native library once and builds the native render
 * context. Both prepareEnv variants load the library, run the caller's initializer, and set the
 * ready flag only if both steps succeed, so after a failure a later call tries again. init creates
 * the native context handle. assemble must come after it, because it passes that handle to native
 * code together with a configuration filled with the display density and pixel size.
 */
package com.zenlafen.painter;

import android.app.Application;
import android.util.DisplayMetrics;

public class RenderkitContext {
  private static RenderkitContext mSingleton = new RenderkitContext();
  private static boolean mEnvInitialzied = false;

  private Application mContext;
  private long mNativeRenderkitContext;
  private Configuration mConfiguration;

  public static RenderkitContext getInstance() {
    return mSingleton;
  }

  public static void prepareEnv(Runnable initializer) {
    if (mEnvInitialzied) {
      return;
    }

    try {
      LibraryLoadHook.loadLibrary("painter");
      initializer.run();
      mEnvInitialzied = true;
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public static void prepareEnv(String libDir, Runnable initializer) {
    if (mEnvInitialzied) {
      return;
    }

    try {
      StringBuilder libPath = new StringBuilder(libDir);
      // For example, "/data/libs" becomes "/data/libs/libpainter.so", and a path that already ends
      // in a slash gets no second one.
      if (!libDir.endsWith("/")) {
        libPath.append('/');
      }
      libPath.append("libpainter.so");

      System.load(libPath.toString());
      initializer.run();
      mEnvInitialzied = true;
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  public final void assemble(Application context, Configuration conf) {
    mContext = context;
    mConfiguration = conf;

    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    mConfiguration.setDeviceInfo(metrics.density, metrics.widthPixels, metrics.heightPixels);

    nativeAssemble(mNativeRenderkitContext, mConfiguration);
  }

  public void init(boolean deviceIndependentPixel) {
    mNativeRenderkitContext = nativeInit(deviceIndependentPixel);
  }

  private native void nativeAssemble(long nativePtr, Object configuration);
  private native long nativeInit(boolean deviceIndependentPixel);
}
