package com.bytedance.ug.sdk.deeplink.fission;

import java.util.List;

/**
 * The host's side of invitation (fission) codes: its token, the patterns that mark a code in the
 * clipboard, the share api base url, and the results of checking and obtaining codes.
 */
public interface CallbackForFission {
    String getAccessToken();

    List<String> getDefaultTokenRegex();

    String getRequestBaseUrlForFission();

    void onResultForCheckFission(boolean success, String message, String extra);

    void onResultForInvitationCode(boolean success, String message, String invitationCode);
}
