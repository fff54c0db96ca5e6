// Stand-in for the adaptive bitrate module's device information type.
package com.bytedance.vcloud.abrmodule;

public interface IDeviceInfo {
}
