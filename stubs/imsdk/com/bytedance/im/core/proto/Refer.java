// Stand-in for the IM SDK's proto enum Refer: the client platform a request comes from.
package com.bytedance.im.core.proto;

public enum Refer {
    ANDROID
}
