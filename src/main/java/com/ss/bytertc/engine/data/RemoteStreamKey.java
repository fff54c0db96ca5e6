/*
 * Identifies a remote stream by room id, user id and stream index, built from native code; the
 * fields stay public and mutable after construction.
 */
package com.ss.bytertc.engine.data;

import app.support.utils.AppUtils;

import org.webrtc.CalledByNative;

public class RemoteStreamKey {
    public StreamIndex streamIndex;
    public String userId;
    public String roomId;

    @CalledByNative
    public RemoteStreamKey(String roomId, String userId, StreamIndex streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    @Override
    public String toString() {
        // The literals hold the labels and opening quotes, and the quote char passed with each
        // value closes it, giving text such as RemoteStreamKey{roomId='r1', userId='u1',
        // streamIndex=...}.
        StringBuilder newBuilderWithString = AppUtils.newBuilderWithString("RemoteStreamKey{roomId='");
        AppUtils.appendStringCharString(newBuilderWithString, this.roomId, '\'', ", userId='");
        AppUtils.appendStringCharString(newBuilderWithString, this.userId, '\'', ", streamIndex=");
        newBuilderWithString.append(this.streamIndex);
        newBuilderWithString.append('}');
        return newBuilderWithString.toString();
    }
}
