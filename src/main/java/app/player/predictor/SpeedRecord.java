/*
 * Carries one sample's byte count and elapsed cost time as public fields.
 */
package app.player.predictor;

import com.bytedance.vcloud.networkpredictor.ISpeedRecordOld;

public class SpeedRecord implements ISpeedRecordOld {
    public long costTime;
    public long bytes;
}
