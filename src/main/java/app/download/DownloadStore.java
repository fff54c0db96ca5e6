/*
 * Stores one module's download state in a private SharedPreferences file named after the module.
 * Unprefixed keys (url, md5, path, segNum, segNum_ entries, finish, decompress_path, fail count,
 * handler type) describe the pending download, and "use_" keys describe the installed copy.
 * clearState resets only the pending set, so an install survives a failed or restarted download.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.lynx.webview.internal.TTWebContext;

import app.support.utils.AppUtils;

public class DownloadStore {
    public final SharedPreferences prefs;

    public DownloadStore(String name) {
        this.prefs = TTWebContext.i().a.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Reads segNum before removing it, so each per-segment key from 0 to segNum minus 1 is removed
     * too. The default of -1 removes none of them.
     */
    public void clearState() {
        SharedPreferences.Editor editor = prefs.edit();
        int segmentCount = getSegmentCount();
        if (segmentCount > 0) {
            for(int i = 0; i < segmentCount; ++i) {
                editor.remove(segmentKey(i));
            }
        }
        editor.remove("url");
        editor.remove("md5");
        editor.remove("path");
        editor.remove("decompress_path");
        editor.remove("version");
        editor.remove("abi");
        editor.remove("segNum");
        editor.remove("size");
        editor.remove("finish");
        editor.remove("decompress_fail_count");
        editor.remove("download_handler_type");
        editor.apply();
    }

    /**
     * All getters return defaults ("" for strings, -1 for counts and size, false for finish) when
     * a key is absent, and callers treat those defaults as "nothing recorded".
     */
    public boolean isFinished() {
        return prefs.getBoolean("finish", false);
    }

    public String getMd5() {
        return prefs.getString("md5", "");
    }

    public String getPath() {
        return prefs.getString("path", "");
    }

    public int getSegmentCount() {
        return prefs.getInt("segNum", -1);
    }

    public long getSize() {
        return prefs.getLong("size", -1L);
    }

    /**
     * Builds the per-segment key from the "segNum_" prefix and the index, matching what clearState
     * removes.
     */
    public final String segmentKey(int index) {
        return AppUtils.concatStringInt("segNum_", index);
    }

    public String getUseMd5() {
        return prefs.getString("use_md5", "");
    }

    /**
     * All seven installed keys are written in one editor and one apply, and the pending keys are
     * left as they are.
     */
    public void saveInstalled(String url, String md5, String path, String decompressPath, String version, String abi, long size) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("use_url", url);
        editor.putString("use_md5", md5);
        editor.putString("use_path", path);
        editor.putString("use_decompress_path", decompressPath);
        editor.putString("use_version", version);
        editor.putString("use_abi", abi);
        editor.putLong("use_size", size);
        editor.apply();
    }

    public void setSegmentCount(int segmentCount) {
        AppUtils.putIntPref(prefs, "segNum", segmentCount);
    }

    /**
     * isFinished is used as the segment index and success as the flag stored under that segment's
     * key.
     */
    public void setSegmentFinished(int isFinished, boolean success) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(segmentKey(isFinished), success);
        editor.apply();
    }
}
