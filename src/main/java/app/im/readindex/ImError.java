package app.im.readindex;

import app.platform.im.sdk.internal.request.ConversationMonitorInfo;

/**
 * The error an IM request hands to its callback's onFailure: the request's error code, and the
 * status and check messages that the server's answer carries.
 */
public class ImError {
    public int code;
    public int status;
    public String statusMsg;
    public String checkMsg;

    public static ImError fromMonitorInfo(ConversationMonitorInfo info) {
        ImError error = new ImError();
        error.code = info.errorCode;
        return error;
    }

    /** An error of the SDK's own, by its code (-1017: the conversation is not known here). */
    public static ImError fromCode(int code) {
        ImError error = new ImError();
        error.code = code;
        return error;
    }
}
