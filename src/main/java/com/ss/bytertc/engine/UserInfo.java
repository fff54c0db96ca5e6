/*
 * Immutable pair of a user id and an extra-info string that native code builds through the static
 * factory and reads back through getters returning the stored fields.
 */
package com.ss.bytertc.engine;

import org.webrtc.CalledByNative;

public class UserInfo {
    public final String uid;
    public final String extraInfo;

    @CalledByNative
    public static UserInfo create(String uid, String extraInfo) {
        return new UserInfo(uid, extraInfo);
    }

    @CalledByNative
    public String getExtraInfo() {
        return this.extraInfo;
    }

    @CalledByNative
    public String getUid() {
        return this.uid;
    }

    public UserInfo(String uid, String extraInfo) {
        this.uid = uid;
        this.extraInfo = extraInfo;
    }
}
