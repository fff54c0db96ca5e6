// Stand-in for the crash reporting SDK's switch: while disabled, no event is queued.
package app.crash;

public final class CrashState {
    public static volatile boolean disabled;

    private CrashState() {
    }
}
