// Stand-in for the APM SDK's settings (the APM server's sampling settings; none here).
package apm;

public class ApmSettings {
    public static final class Holder {
        public static final ApmSettings instance = new ApmSettings();
    }

    public volatile boolean loaded;
}
