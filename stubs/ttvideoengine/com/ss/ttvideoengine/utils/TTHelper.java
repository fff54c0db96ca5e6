// Stand-in for the video engine SDK's helper: the definitions by their usual names.
package com.ss.ttvideoengine.utils;

import com.ss.ttvideoengine.Resolution;

import java.util.HashMap;
import java.util.Map;

public final class TTHelper {
    private TTHelper() {
    }

    public static Map<String, Resolution> defaultVideoResolutionMap() {
        Map<String, Resolution> map = new HashMap<>();
        map.put("360p", Resolution.Standard);
        map.put("480p", Resolution.High);
        map.put("720p", Resolution.SuperHigh);
        map.put("1080p", Resolution.ExtremelyHigh);
        return map;
    }
}
