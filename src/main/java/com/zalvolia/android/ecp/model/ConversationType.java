package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ConversationType {
    /**
     * single chat
     */
    @SerializedName("1")
    SingleChat(1),
    /**
     * group chat
     */
    @SerializedName("2")
    GroupChat(2),
    /**
     * live chat
     */
    @SerializedName("3")
    LiveChat(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    ConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Get the ConversationType by int value.
     *
     * @param value int value of ConversationType to get
     * @return ConversationType found, or null if no ConversationType with this value exists.
     */
    public static ConversationType findByValue(int value) {
        // Any value other than 1 to 3, including 0, returns null, so callers must check the result
        // before using it.
        switch (value) {
            case 1:
                return SingleChat;
            case 2:
                return GroupChat;
            case 3:
                return LiveChat;
            default:
                return null;
        }
    }
}
