package com.bytedance.ug.sdk.deeplink.callback;

/**
 * The host's answer to whether the user has confirmed the privacy agreement.
 */
public interface CallBackForHost {
    boolean isConfirmedPrivacy();
}
