/*
 * Declares an interface with no methods; SpeedEstimator.setListener accepts objects of this type.
 */
package app.player.predictor;

public interface PredictorListener {
}
