// Stand-in for the video engine SDK's DataLoaderHelper: only the progress records its listener
// receives.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    public static class DataLoaderTaskLoadProgress {
    }

    public static class DataLoaderTaskProgressInfo {
    }
}
