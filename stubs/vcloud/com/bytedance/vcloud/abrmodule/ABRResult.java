// Stand-in for the video engine's adaptive bitrate module: a result of its bitrate choice (no module runs here).
package com.bytedance.vcloud.abrmodule;

public class ABRResult {
}
