// Stand-in for the verification (turing) SDK's init task: sends the events kept from before.
package app.verify;

import com.bytedance.bdturing.BdTuringConfig;

public class InitTask implements Runnable {
    private final VerifyManager manager;
    private final BdTuringConfig config;

    public InitTask(VerifyManager manager, BdTuringConfig config) {
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        VerifyStore.log(false, "init " + config.appId + " " + manager.initialized);
        VerifyWorker.SingletonHolder.instance.post(7, null);
    }
}
