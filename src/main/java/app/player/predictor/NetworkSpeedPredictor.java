package app.player.predictor;

/**
 * Predicts the network speed through its estimator; SpeedPredictTask runs the estimate on the
 * predictor's timer.
 */
public class NetworkSpeedPredictor {
    public SpeedEstimator estimator;
}
