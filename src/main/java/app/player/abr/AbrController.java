/*
 * Declares a controller contract. Implementations are configured through levels, weights, options
 * and device info, and are given download timings per index and host plus bitrate samples. Callers
 * read an ABRResult from computeResult or currentResult, and init, start, stop and release control
 * the controller's lifetime.
 */
package app.player.abr;

import com.bytedance.vcloud.abrmodule.ABRResult;
import com.bytedance.vcloud.abrmodule.IDeviceInfo;
import com.bytedance.vcloud.abrmodule.IInitParams;
import com.bytedance.vcloud.abrmodule.IPlayStateSupplier;

import java.util.Map;

public interface AbrController {
    void setLevel(int index, int maxLevel);
    void setWeight(int index, float weight);
    ABRResult computeResult();
    void recordDownload(int index, String host, long size, long cost, long tsMs);
    void recordSample(int index, long bitrate);
    void init(IInitParams params, IPlayStateSupplier supplier);
    void updateOptions(Map<String, Object> options, Map<String, Object> defaults);
    float getFloatOption(int index, float defaultValue);
    long getLongOption(int index, long defaultValue);
    void setDeviceInfo(IDeviceInfo deviceInfo);
    ABRResult currentResult();
    void release();
    void start();
    void stop();
}
