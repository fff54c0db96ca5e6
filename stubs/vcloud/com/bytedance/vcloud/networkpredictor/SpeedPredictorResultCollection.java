// Stand-in for the network predictor's collection of speed results.
package com.bytedance.vcloud.networkpredictor;

public class SpeedPredictorResultCollection {
}
