// Stand-in for the video engine SDK's video model: the codecs of a video fetched by its id.
package com.ss.ttvideoengine;

public interface IVideoModel {
    String[] getCodecs();
}
