/*
 * Loads a native library by name, unless the hotfix proxy reports it handled the call, trying
 * NativeLibLoader first and falling back to System.loadLibrary when that throws.
 */
package com.zenlafen.painter;

import com.bytedance.hotfix.PatchProxy;

import app.nativeloader.NativeLibLoader;

public class LibraryLoadHook {
  private LibraryLoadHook() {
  }

  public static void loadLibrary(String libName) {
    if (PatchProxy.proxy(new Object[]{libName}, null, null, true, 8281).isSupported) {
      return;
    }
    try {
      NativeLibLoader.loadLibrary(libName);
    } catch (Throwable t) {
      System.loadLibrary(libName);
    }
  }
}
