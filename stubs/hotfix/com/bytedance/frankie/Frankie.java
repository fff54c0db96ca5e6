// Stand-in for the hotfix SDK's Frankie: init keeps the app's config and starts the app's patch
// manager; loadRemotePatch, on a worker thread, asks the patch server (at the app's API host,
// through the config's executePatchRequest) for the patches of this update version, downloads
// each, checks its md5 and hands it to the patch manager to install (which checks the patch's
// signature against the app's).
package com.bytedance.frankie;

import android.app.Application;
import android.util.Log;

import com.bytedance.hotfix.common.utils.DigestUtils;
import com.bytedance.hotfix.runtime.Options;
import com.zalvolia.android.ecp.network.api.AppNetConstDel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import patch.manager.PatchManager;
import patch.manager.PatchRequest;
import patch.manager.PatchRequestBuilder;

/**
 * loadRemotePatch returns at once unless init has run and the patch manager reports initialized.
 * The worker sends aid, channel, device_id and update_version_code as JSON, passing 1048576 as
 * maxSize; a null answer or no patches array ends quietly. Each patch is saved as
 * files/frankie/download/<patch_id>.apk; an md5 mismatch skips just that patch, but any exception,
 * such as a failed download, stops the rest and is logged.
 */
public final class Frankie {
    private static final Frankie INSTANCE = new Frankie();
    /** The patch server's query, under the app's API host. */
    public static final String QUERY_PATH = "/hotfix/patch/query";
    private volatile IFrankieConfig config;

    public static Frankie getInstance() {
        return INSTANCE;
    }

    public void init(IFrankieConfig config) {
        this.config = config;
        Application application = config.getApplication();
        if (application != null) {
            PatchManager.getInstance().init(application, new Options(), null, false);
        }
    }

    public IFrankieConfig getConfig() {
        return config;
    }

    public void loadRemotePatch() {
        IFrankieConfig current = config;
        if (current == null || !PatchManager.getInstance().initialized) {
            return;
        }
        Thread worker = new Thread(() -> {
            try {
                requestPatches(current);
            } catch (Exception e) {
                Log.w("Frankie", "load remote patch failed", e);
            }
        }, "frankie-patch");
        worker.setDaemon(true);
        worker.start();
    }

    private void requestPatches(IFrankieConfig config) throws Exception {
        JSONObject query = new JSONObject();
        query.put("aid", config.getAppId());
        query.put("channel", config.getChannel());
        query.put("device_id", config.getDeviceId());
        query.put("update_version_code", config.getUpdateVersionCode());
        String answer = config.executePatchRequest(1024 * 1024, AppNetConstDel.INSTANCE.getBaseUrl() + QUERY_PATH,
                query.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        JSONArray patches = answer == null ? null : new JSONObject(answer).optJSONArray("patches");
        if (patches == null) {
            return;
        }
        File dir = new File(config.getApplication().getFilesDir(), "frankie/download");
        dir.mkdirs();
        for (int i = 0; i < patches.length(); i++) {
            JSONObject patch = patches.getJSONObject(i);
            File file = new File(dir, patch.getString("patch_id") + ".apk");
            download(patch.getString("url"), file);
            if (!patch.getString("md5").equals(DigestUtils.md5Hex(file))) {
                Log.w("Frankie", "patch " + patch.getString("patch_id") + " md5 mismatch, skipped");
                continue;
            }
            PatchRequest request = new PatchRequestBuilder().build();
            request.patchFile = file;
            request.md5 = patch.getString("md5");
            request.patchId = patch.getString("patch_id");
            request.patchVersion = patch.optString("patch_version");
            request.hostAppVersion = patch.optString("host_app_version");
            request.asyncLoad = patch.optBoolean("async_load", true);
            request.supportSubProcess = patch.optBoolean("support_sub_process");
            PatchManager.getInstance().installPatch(request);
        }
    }

    private static void download(String url, File target) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            connection.disconnect();
        }
    }
}
