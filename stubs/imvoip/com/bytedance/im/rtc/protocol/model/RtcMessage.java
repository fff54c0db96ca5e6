// Stand-in for the IM SDK's RTC protocol message: a call command carried as a message's JSON
// content (its command type and mode, 0 for a call between two, 1 among many).
package com.bytedance.im.rtc.protocol.model;

public class RtcMessage {
    public int commandType;
    public int mode;

    /** Test data is only added by the SDK's debug builds; this build adds none. */
    public void addTestData() {
    }
}
