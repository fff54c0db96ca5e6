/*
 * Holds a shared, mutable static default window size of 3.
 */
package app.player.predictor;

public class PredictorTuning {
    public static int windowSize = 3;
}
