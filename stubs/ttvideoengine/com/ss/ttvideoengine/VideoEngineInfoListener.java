// Stand-in for the video engine SDK's info listener: told of the engine's data loader events.
package com.ss.ttvideoengine;

public interface VideoEngineInfoListener {
    void onVideoEngineInfos(VideoEngineInfos infos);
}
