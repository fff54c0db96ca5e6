/*
 * Process-wide counters and a started flag. Only the flag is volatile.
 */
package app.valmelio.state;

/**
 * 监测状态
 */
public class MonitorState {

    public static int sampleCount;

    public static int totalCount;

    public static volatile boolean started;
}
