// Stand-in for the IM SDK's conversation core info: the conversation's mode.
package com.bytedance.im.core.model;

public class ConversationCoreInfo {
    private int mode;

    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
}
