// Stand-in for the video engine's network predictor: a record of bytes fetched in a time.
package com.bytedance.vcloud.networkpredictor;

public interface ISpeedRecordOld {
}
