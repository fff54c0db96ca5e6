/*
 * Runs verification work on one background HandlerThread. Callers call ensureStarted, then post
 * numbered actions with an optional payload, and WorkHandler dispatches them on that thread. The
 * actions flush or upload collected records, answer JavaScript requests for records and touches,
 * drain stored events from the database one row at a time, run panel background work, and clear
 * touches. Shared data lives in VerifyStore's static fields, and its touch list is guarded by
 * VerifyStore.lock.
 */
package app.verify;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.verify.bridge.JsResponse;
import app.verify.dialog.DialogHolder;
import app.verify.storage.DbHelper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VerifyWorker {
    /**
     * Both thread and handler stay null until ensureStarted runs.
     */
    public HandlerThread thread;
    public WorkHandler handler;

    public VerifyWorker() {
    }

    /**
     * Before ensureStarted, the handler is null and the message is dropped without any error.
     */
    public void post(int act, Object payload) {
        if (this.handler != null) {
            Message msg = this.handler.obtainMessage(act, payload);
            this.handler.sendMessage(msg);
        }

    }

    /**
     * The null check is repeated inside the class-wide lock, so only the first caller creates and
     * starts the thread, even across instances.
     */
    public void ensureStarted() {
        if (this.thread == null) {
            synchronized (VerifyWorker.class) {
                if (this.thread == null) {
                    this.thread = new HandlerThread("TuringVerifyThread");
                    this.thread.start();
                    this.handler = new WorkHandler(this.thread.getLooper());
                }
            }
        }

    }

    public static class SingletonHolder {
        /**
         * The instance is created when the holder class is first loaded.
         */
        public static VerifyWorker instance = new VerifyWorker();
    }

    public class WorkHandler extends Handler {
        public WorkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // The case numbers are the act values given to post; any other value falls to default
            // and is ignored.
            switch (msg.what) {
                case 3: {
                    JSONArray records = VerifyStore.takeRecords(VerifyStore.records);
                    String encoded = VerifyStore.encode(records);
                    VerifyStore.send(encoded, false);
                    break;
                }
                // The payload must be the JsResponse request being answered, because it is cast
                // without a check.
                case 4: { //bytedcert.getData
                    JsResponse request = (JsResponse) msg.obj;
                    VerifyStore.log(false, "bytedcert.getData");
                    JSONArray records = VerifyStore.takeRecords(VerifyStore.records);
                    // A null result is replaced by an empty array, so the reply still carries a
                    // data field.
                    if (records == null) {
                        records = new JSONArray();
                    }
                    JSONObject data = new JSONObject();
                    // If building the reply throws, response stays null and that null is passed on
                    // to send.
                    String response = null;

                    try {
                        data.put("data", records);
                        response = JsResponse.create(1, "callback", data, request).toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    VerifyStore.send(response, true);
                    break;
                }
                case 5: {
                    JSONArray records = VerifyStore.takeRecords(VerifyStore.records);
                    VerifyStore.upload(records);
                    break;
                }
                case 6: {
                    // The payload here is the event array itself, and a null payload uploads
                    // nothing.
                    Object events = msg.obj;
                    if (events != null) {
                        VerifyStore.upload((JSONArray) events);
                    }
                    break;
                }
                case 7: {
                    // touches VerifyStore so its static state is initialised
                    Map<String, String> extras = VerifyStore.extras;
                    DbHelper db = DbHelper.instance;
                    String content;
                    // Holding the helper's monitor keeps the read and the delete of a row together
                    // for any other code synchronized on the same helper.
                    synchronized (db) {
                        SQLiteDatabase database = db.getDatabase();
                        Cursor cursor;
                        if (database != null) {
                            // The query fetches at most one row whose primary_key is turing_event;
                            // column 0 is the id and column 1 is the content.
                            cursor = database.query("h5_storage", new String[]{"id", "content"}, "primary_key=?",
                                    new String[]{"turing_event"}, null, null, null, "1");
                        } else {
                            cursor = null;
                        }
                        if (cursor != null && cursor.moveToFirst()) {
                            content = cursor.getString(1);
                            // The row's id is passed to delete before its content is sent.
                            db.delete(cursor.getInt(0));
                        } else {
                            content = null;
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // There is no send when no row was found, and the chain stops when send
                    // returns false.
                    boolean sent = content != null && VerifyStore.send(content, false);
                    if (sent) {
                        // keep draining stored events while sending succeeds
                        Handler workHandler = VerifyWorker.this.handler;
                        if (workHandler != null) {
                            // The action re-posts itself after 500 ms. For example, three stored
                            // rows are sent about half a second apart, and a fourth pass finds no
                            // row and stops.
                            Message next = workHandler.obtainMessage(7, null);
                            VerifyWorker.this.handler.sendMessageDelayed(next, 500L);
                        }
                    }
                    break;
                }
                case 8: {
                    Object target = msg.obj;
                    if (target != null) {
                        // The panel's runInBackground executes here on the worker thread, not on
                        // the caller's thread.
                        ReactionPanel2 panel = (ReactionPanel2) target;
                        panel.runInBackground();
                    }
                    break;
                }
                case 9: {
                    JsResponse request = (JsResponse) msg.obj;
                    VerifyStore.log(false, "bytedcert.getTouch");
                    String response = null;

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("os_name", "android");
                        VerifyStore.lock.lockInterruptibly();
                        // The touches are copied and then cleared while the lock is held. The
                        // reply therefore holds only the touches gathered since the last clear,
                        // and none are lost between copy and clear.
                        JSONArray touches = new JSONArray(VerifyStore.touches);
                        try {
                            VerifyStore.lock.lockInterruptibly();
                            VerifyStore.touches.clear();
                            VerifyStore.lock.unlock();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        VerifyStore.lock.unlock();
                        jsonObject.put("touch", touches);
                        response = JsResponse.create(1, "callback", jsonObject, request).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The reply goes to whichever panel DialogHolder currently holds; with no
                    // panel it is discarded.
                    ReactionPanel2 panel = DialogHolder.instance.getPanel();
                    if (panel != null) {
                        panel.callJs(response);
                    }
                    break;
                }
                case 11: {
                    // touches VerifyStore so its static state is initialised
                    Map<String, String> extras = VerifyStore.extras;
                    try {
                        // Clearing happens under the same lock that the touch snapshot in action 9
                        // uses.
                        VerifyStore.lock.lockInterruptibly();
                        VerifyStore.touches.clear();
                        VerifyStore.lock.unlock();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                default:
                    break;
            }

        }
    }
}
