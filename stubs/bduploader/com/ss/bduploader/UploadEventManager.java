// Stand-in for the uploader SDK's UploadEventManager: the upload events waiting to be reported,
// taken all at once by popAllEvents. This stand-in's uploads log no events, so none wait.
package com.ss.bduploader;

import org.json.JSONArray;

public final class UploadEventManager {
    public static final UploadEventManager instance = new UploadEventManager();

    private JSONArray events = new JSONArray();

    private UploadEventManager() {
    }

    public synchronized JSONArray popAllEvents() {
        JSONArray pending = events;
        events = new JSONArray();
        return pending;
    }
}
