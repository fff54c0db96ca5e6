/*
 * Declares a speed predictor contract. An implementation is given a component manager, a config
 * map, byte counts with their cost times, records and events. It reports smoothed, base, windowed
 * and per-index speeds, result collections and per-index stats, and prepare, start and release
 * control its lifetime.
 */
package app.player.predictor;

import com.bytedance.vcloud.mlcomponent_api.MLComponentManager;
import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;
import com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection;

import java.util.Map;

public interface SpeedPredictor {
    void attachManager(MLComponentManager manager);
    void updateConfig(Map config);
    void addRecord(ISpeedRecordOld record, Map<String, Integer> extra);
    void prepare();
    void start();
    void release();
    void recordBytes(long bytes, long costTime);
    void recordEvent(String type, Map<String, Integer> data);
    float getSmoothedSpeed();
    float getBaseSpeed();
    float estimateSpeed(int windowSize, int decay, boolean flag);
    float getSpeedAt(int index);
    SpeedPredictorResultCollection getResults();
    SpeedPredictorResultCollection getHistory();
    Map<String, String> getStats(int index);
}
