// Stand-in for the IM SDK's RTC protocol notice that a callee of a call left or changed: carried as
// a message's JSON content, with the call's channel (or the channel it refers to).
package com.bytedance.im.rtc.protocol.model;

public class RtcCalleeUpdateMsg {
    public int commandType;
    public Long calleeId;
    public String channelId;
    public String refChannelId;
}
