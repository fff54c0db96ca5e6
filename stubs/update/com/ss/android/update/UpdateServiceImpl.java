// Stand-in for the app update SDK's service. A check asks the backend's version check
// (GET /check_version/v6/ on the app's own host) with the app's update version code from the app's
// IUpdateConfig; the answer's newer version, if any, is reported as status 1 (an update, with its
// title, notes and version code), none as -2, a failed check as -1. The status reaches the
// listener on the main thread. Nothing is downloaded or installed here.
package com.ss.android.update;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.ttnet.TTNetInit;
import com.zalvolia.android.ecp.network.api.AppNetConstDel;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import app.update.dialog.UpdateConfig;
import app.update.dialog.UpdateStatusListener;

public class UpdateServiceImpl implements UpdateService {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile String title = "";
    private volatile String whatsNew = "";
    private volatile int versionCode;

    @Override
    public boolean isUpdating() {
        return false;
    }

    @Override
    public void checkUpdate(int scene, int type, UpdateStatusListener listener, boolean silent) {
        UpdateConfig config = ServiceManager.getService(IUpdateConfig.class).getUpdateConfig();
        String url = Uri.parse(TTNetInit.resolveUrl(AppNetConstDel.INSTANCE.getBaseUrl().replaceAll("/+$", "") + "/check_version/v6/"))
                .buildUpon()
                .appendQueryParameter("aid", String.valueOf(config.context.getAid()))
                .appendQueryParameter("channel", config.context.getChannel())
                .appendQueryParameter("update_version_code", String.valueOf(config.context.getUpdateVersionCode()))
                .build().toString();
        new Thread(() -> {
            int status;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    JSONObject data = new JSONObject(scanner.hasNext() ? scanner.next() : "{}").optJSONObject("data");
                    if (data != null && data.optInt("update_version_code") > config.context.getUpdateVersionCode()) {
                        title = data.optString("title");
                        whatsNew = data.optString("whats_new");
                        versionCode = data.optInt("update_version_code");
                        status = 1;
                    } else {
                        status = -2;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                status = -1;
            }
            final int result = status;
            main.post(() -> {
                if (listener != null) {
                    listener.onUpdateStatusChanged(result);
                }
            });
        }, "update-check").start();
    }

    @Override
    public String getUpdateTitle() {
        return title;
    }

    @Override
    public String getWhatsNew() {
        return whatsNew;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public void exitUpdate() {
    }

    @Override
    public boolean isClientStrategyEnable() {
        return true;
    }
}
