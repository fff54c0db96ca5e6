package com.bytedance.privacy.toolkit.api;

/**
 * The modes the app sets on the privacy toolkit.
 */
public interface IPrivacyControl {
    void agreePrivacyPolicy(boolean isAgree);

    void useBasicMode(boolean isBasicMode);

    void useTeenagerMode(boolean isTeenagerMode);
}
