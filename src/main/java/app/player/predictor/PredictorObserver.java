/*
 * Declares an interface with no methods, so any class can implement it.
 */
package app.player.predictor;

public interface PredictorObserver {
}
