// Stand-in for the adaptive bitrate module's start parameters type.
package com.bytedance.vcloud.abrmodule;

public interface IInitParams {
}
