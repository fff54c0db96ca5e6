// Stand-in for the device registration SDK's retry: asks the worker to register now.
package sdk.stats.core.device.register;

public class RegisterRunnable implements Runnable {
    private final RegisterWorker worker;

    public RegisterRunnable(RegisterWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        worker.requestRegister();
    }
}
