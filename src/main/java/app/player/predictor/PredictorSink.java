/*
 * Declares an interface with no methods; SpeedEstimator.setSink accepts objects of this type.
 */
package app.player.predictor;

public interface PredictorSink {
}
