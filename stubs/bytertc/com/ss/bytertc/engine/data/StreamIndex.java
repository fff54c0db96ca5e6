// Stand-in for the RTC engine SDK's stream kind: a user's main (camera and microphone) stream or
// their screen share.
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN,
    STREAM_INDEX_SCREEN
}
