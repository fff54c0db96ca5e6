// Stand-in for the web view SDK's event types: only the ones the app reports or reads, each with
// its code.
package com.bytedance.lynx.webview.internal;

public enum EventType {
    DISABLED_BY_SWITCH(-1),
    DISABLED_BY_NO_WIFI(-2),
    DISABLED_BY_APP_NOT_STABLE(-3),
    DISABLED_BY_NO_MEMORY(-4),
    JSON_OUT_FORMAT_ERROR(100),
    ADBLOCK_ENGINE_CALC(200),
    ADBLOCK_ENGINE_DOWNLOAD_START(201),
    ADBLOCK_ENGINE_DOWNLOAD_RESULT(202),
    ADBLOCK_ENGINE_DECOMPRESS_RESULT(203),
    CRASH_TOO_MANNY(300),
    ADBLOCK_PARSE_RULES_FROM_SETTING(204),
    ADBLOCK_BLOCK_URL(205),
    ADBLOCK_BLOCK_DURATION(206),
    WEBVIEW_TYPE(400),
    LOADED_SO_VERSION(401),
    LOADED_SO_VERSION_EX(402),
    LOAD_RESULT(403),
    SO_UPDATE_FAILED(404),
    SO_UPDATE_SUCCESS(405),
    RENDER_PROCESS_GONE_RET_FALSE(500);

    private final int eventCode;

    EventType(int eventCode) {
        this.eventCode = eventCode;
    }

    public int getEventCode() {
        return eventCode;
    }
}
