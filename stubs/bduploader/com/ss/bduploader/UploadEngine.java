// Part of the uploader SDK stand-in: the upload all uploader types share. Each file the reader
// gives is posted to https://<upload domain>/upload (hosts resolved through TTNetInit, so the
// backend stand-in's file store takes it) with the session token; the store answers the file's uri.
package com.ss.bduploader;

import com.bytedance.ttnet.TTNetInit;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class UploadEngine {
    interface Events {
        void progress(int fileIndex, long percent);

        void uploaded(int fileIndex, String uri);

        void failed(int fileIndex, long code, String message);

        void finished();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();

    String accessKey;
    String secretKey;
    String sessionToken;
    String domain;
    String spaceName;
    String objectType;
    BDMediaDataReader reader;
    int fileCount;
    private volatile boolean stopped;
    private volatile Call call;

    void start(final Events events) {
        stopped = false;
        Thread thread = new Thread(() -> {
            for (int i = 0; i < fileCount && !stopped; i++) {
                upload(i, events);
            }
            if (!stopped) {
                events.finished();
            }
        }, "bd-uploader");
        thread.setDaemon(true);
        thread.start();
    }

    void stop() {
        stopped = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private void upload(int index, Events events) {
        if (reader == null || reader.open(index) < 0) {
            events.failed(index, -1, "file " + index + " can't be opened");
            return;
        }
        try {
            long size = reader.getValue(index, 0);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            long offset = 0;
            while (offset < size) {
                int read = reader.read(index, offset, buffer, (int) Math.min(buffer.length, size - offset));
                if (read <= 0) {
                    break;
                }
                bytes.write(buffer, 0, read);
                offset += read;
                events.progress(index, size == 0 ? 100 : offset * 100 / size);
            }
            String url = TTNetInit.resolveUrl("https://" + domain + "/upload?name="
                    + URLEncoder.encode(objectType + "-" + index, "UTF-8"));
            Request request = new Request.Builder().url(url).header("X-Upload-Token", String.valueOf(sessionToken))
                    .post(RequestBody.create(bytes.toByteArray(), MediaType.get("application/octet-stream"))).build();
            call = CLIENT.newCall(request);
            try (Response response = call.execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    events.failed(index, response.code(), body);
                } else {
                    events.uploaded(index, new JSONObject(body).getString("uri"));
                }
            }
        } catch (Exception e) {
            if (!stopped) {
                events.failed(index, -1, String.valueOf(e));
            }
        } finally {
            reader.close(index);
        }
    }
}
