/*
 * Finishes a WebView library load. It reads the type, dex and so version strings from
 * LibraryLoader, then reports them along with an OnLoad_Success event. Only in the main process
 * does it go on to delete dex files of other versions, record the load result and the so-update
 * outcome, and pass a PostLoadTask with 5000 to TTWebContext.v.
 */
package app.webview.loader;

import android.text.TextUtils;

import app.webview.startup.LoadEventReporter;
import app.webview.startup.WebViewLog;
import app.webview.startup.ProcessChecker;
import com.bytedance.lynx.webview.internal.EventStatistics;
import com.bytedance.lynx.webview.internal.EventType;
import com.bytedance.lynx.webview.internal.LibraryLoader;
import com.bytedance.lynx.webview.internal.LoadEventType;
import com.bytedance.lynx.webview.internal.TTWebContext;

import java.io.File;

public class LoadCompleteTask implements Runnable {
  public final LibraryLoader.g_2 callback;
  public final boolean forceReload;

  public LoadCompleteTask(LibraryLoader loader, LibraryLoader.g_2 loadCallback, boolean isForceReload) {
    this.callback = loadCallback;
    this.forceReload = isForceReload;
  }

  @Override
  public void run() {
    final LibraryLoader.g_2 loader = this.callback;
    final String webViewType = LibraryLoader.m.get();
    final String dexVersion = LibraryLoader.n.get();
    // Not final, because it is replaced by the fallback below when the loaded type is not
    // TTWebView.
    String soVersion = LibraryLoader.o.get();

    WebViewLog.log("call TTWebContext startImpl tryLoadTTWebView => onLoad begain");

    Boolean isMainProcess = ProcessChecker.isMainProcess(TTWebContext.i().a);
    // webViewType must be non-null, since equals is called on it; the match is exact and
    // case-sensitive.
    String webViewTypeName = "TTWebView";
    // Non-TTWebView loads report a fixed fallback version
    if (!webViewType.equals(webViewTypeName)) {
      soVersion = "0620010001";
    }
    EventStatistics.c(EventType.WEBVIEW_TYPE, webViewType);
    EventStatistics.c(EventType.LOADED_SO_VERSION, soVersion);
    // The same so version is reported under both LOADED_SO_VERSION event types.
    EventStatistics.c(EventType.LOADED_SO_VERSION_EX, soVersion);
    LoadEventReporter.report(LoadEventType.OnLoad_Success);
    if (isMainProcess) {
      // Remove dex files that do not belong to the loaded version
      if (ConfigManager.getInstance().getBoolean("sdk_enable_delete_expired_dex_file", true) && !TextUtils.isEmpty(dexVersion)) {
        File dexDir = new File(TTWebContext.i().a.getDir("dex", 0).getAbsolutePath());
        if (dexDir.exists()) {
          File[] dexFiles = dexDir.listFiles();
          // listFiles yields null when the directory cannot be listed, so both a null and an empty
          // result skip the loop.
          if (dexFiles != null && dexFiles.length != 0) {
            for (File dex : dexFiles) {
              // A file is kept when its name contains dexVersion anywhere: with dexVersion 123,
              // core_123.dex stays and core_122.dex is deleted.
              if (!dex.getName().contains(dexVersion)) {
                dex.delete();
              }
            }
          }
        }
      }

      // The flag is cleared before the stored load result is read and reported.
      ConfigManager.getInstance().setLoadFlag(false);
      boolean loadResult = ConfigManager.getInstance().getLoadResult();

      EventStatistics.e(EventType.LOAD_RESULT, soVersion, loadResult);
      String expectedSoVersion = ConfigManager.getInstance().getString("sdk_upto_so_versioncode", "");
      // A mismatch between the expected and loaded so versions counts as a failed update. A match
      // reports success only when o().h returns true for the expected version.
      if (!expectedSoVersion.equals(soVersion)) {
        EventStatistics.e(EventType.SO_UPDATE_FAILED, expectedSoVersion, loadResult);
      } else if (TTWebContext.i().o().h(expectedSoVersion)) {
        EventStatistics.e(EventType.SO_UPDATE_SUCCESS, expectedSoVersion, loadResult);
      }

      Runnable task = new PostLoadTask(loader, dexVersion, forceReload);
      TTWebContext.v(task, 5 * 1000);
    }

    WebViewLog.log("call TTWebContext startImpl tryLoadTTWebView => onLoad end");
  }
}
