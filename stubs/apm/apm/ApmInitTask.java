// Stand-in for the APM SDK's settings start: with no APM server, the settings are the local
// (empty) ones, loaded at once.
package apm;

public class ApmInitTask implements Runnable {
    private final ApmSettings settings;

    public ApmInitTask(ApmSettings settings) {
        this.settings = settings;
    }

    @Override
    public void run() {
        settings.loaded = true;
    }
}
