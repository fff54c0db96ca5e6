// Stand-in for the video engine's machine learning component manager (no component runs here).
package com.bytedance.vcloud.mlcomponent_api;

public class MLComponentManager {
}
