/*
 * A Runnable whose run method does nothing when executed.
 */
package app.bridge.auth;

public class ConfigUpdateTask implements Runnable {

    @Override
    public void run() {
    }
}
