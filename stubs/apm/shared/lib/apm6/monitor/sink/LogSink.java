// Stand-in for the APM SDK's log sink: the APM server can't be had, so records go to the Android
// log.
package shared.lib.apm6.monitor.sink;

import android.util.Log;

public final class LogSink {
    public void write(String kind, Object record) {
        Log.i("Apm6", kind + " " + record);
    }
}
