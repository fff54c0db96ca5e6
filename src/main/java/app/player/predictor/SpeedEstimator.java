package app.player.predictor;

/**
 * Declares an estimator that takes updates of an error and two control values, produces an
 * estimate and a speed, and accepts a listener and a sink.
 */
public interface SpeedEstimator {
    void setListener(PredictorListener listener);
    void setSink(PredictorSink sink);
    void setLevel(int level);
    void update(double error, double control1, long control2);
    double estimate();
    double getSpeed();
}
