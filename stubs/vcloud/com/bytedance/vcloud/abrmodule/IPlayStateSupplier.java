// Stand-in for the adaptive bitrate module's play state source type.
package com.bytedance.vcloud.abrmodule;

public interface IPlayStateSupplier {
}
