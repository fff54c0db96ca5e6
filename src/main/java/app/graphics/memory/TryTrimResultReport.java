/*
 * Reports the integer result of a trim attempt, as passed by GraphicsTrimTask, under
 * "try_trim_result" in a "graphics_memory" event. Failures are swallowed, so the executor thread
 * never receives them.
 */
package app.graphics.memory;

import org.json.JSONObject;

public final class TryTrimResultReport implements Runnable {

    public final int trimResult;

    public TryTrimResultReport(int trimResult) {
        this.trimResult = trimResult;
    }

    @Override
    public void run() {
        try {
            JSONObject logJson = new JSONObject();
            logJson.put("try_trim_result", trimResult);
            app.base.perf.monitor.MonitorReporter.getMonitor().reportEvent("graphics_memory", 0, logJson, null);
        } catch (Throwable t) {
            // ignore
        }
    }
}
