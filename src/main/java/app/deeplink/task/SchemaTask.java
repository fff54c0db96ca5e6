/*
 * Runnable that passes the schema string to the callback's dealWithSchema when run; callback must
 * be non-null.
 */
package app.deeplink.task;

import com.bytedance.ug.sdk.deeplink.CallBackForAppLink;

public final class SchemaTask implements Runnable {
    public final CallBackForAppLink callback;
    public final String schema;

    public SchemaTask(CallBackForAppLink callback, String schema) {
        this.callback = callback;
        this.schema = schema;
    }

    @Override
    public void run() {
        callback.dealWithSchema(schema);
    }
}
