// Stand-in for the video engine SDK's VideoEngineSimpleCallback: a player listener whose every
// call does nothing until overridden, plus the sample aspect ratio change.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

/**
 * Every listener method has an empty body, so a subclass overrides only the events it needs.
 */
public abstract class VideoEngineSimpleCallback implements VideoEngineListener {
    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int playbackState) {
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int loadState) {
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine engine, int percent) {
    }

    @Override
    public void onPrepare(TTVideoEngine engine) {
    }

    @Override
    public void onPrepared(TTVideoEngine engine) {
    }

    @Override
    public void onRenderStart(TTVideoEngine engine) {
    }

    @Override
    public void onStreamChanged(TTVideoEngine engine, int type) {
    }

    @Override
    public void onCompletion(TTVideoEngine engine) {
    }

    @Override
    public void onError(Error error) {
    }

    @Override
    public void onVideoStatusException(int status) {
    }

    public void onSARChanged(int num, int den) {
    }
}
