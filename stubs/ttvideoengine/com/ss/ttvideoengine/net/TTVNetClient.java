// Stand-in for the video engine SDK's TTVNetClient: the network client the engine asks for its
// JSON requests (play info, DNS). The engine itself is not rebuilt; this base class does nothing
// on its own, the app's subclass does the requests and answers the listener.
package com.ss.ttvideoengine.net;

import com.ss.ttvideoengine.utils.Error;

import org.json.JSONObject;

import java.util.Map;

public abstract class TTVNetClient {
    public interface CompletionListener {
        void onCompletion(JSONObject json, Error error);
    }

    public void startTask(String urlString, CompletionListener listener) {
    }

    public void startTask(String urlString, Map<String, String> headers, CompletionListener listener) {
    }

    public void startTask(String urlString, Map<String, String> headers, JSONObject jsonBody, int method,
            CompletionListener listener) {
    }
}
