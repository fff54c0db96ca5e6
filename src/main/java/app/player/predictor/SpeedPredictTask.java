/*
 * A timer task that calls estimate once on its owner's estimator each time a Timer runs it.
 */
package app.player.predictor;

import java.util.TimerTask;

public class SpeedPredictTask extends TimerTask {
    public final NetworkSpeedPredictor owner;

    public SpeedPredictTask(NetworkSpeedPredictor owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.estimator.estimate();
    }
}
