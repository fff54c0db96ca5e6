/*
 * Lists the message type codes, each constant holding an int code that also appears, as a decimal
 * string, in its Gson name. Gson writes and reads a constant through that string. findByValue maps
 * a raw int to its constant for code that has the number directly, and getValue gives the int
 * back, so findByValue(t.getValue()) returns t for every constant.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ImMessageType {

    
    /**
     * The SerializedName string must equal the constructor argument, because Gson uses the string
     * while findByValue and getValue use the int; changing one without the other makes the two
     * paths disagree.
     */
    @SerializedName("0")
    MESSAGE_TYPE_NOT_USED(0), 
    
    @SerializedName("10001")
    MESSAGE_TYPE_TEXT(10001), 
    
    @SerializedName("10002")
    MESSAGE_TYPE_STICKER(10002), 
    
    @SerializedName("10003")
    MESSAGE_TYPE_IMAGE(10003), 
    
    @SerializedName("10004")
    MESSAGE_TYPE_VIDEO(10004), 
    
    @SerializedName("10005")
    MESSAGE_TYPE_FILE(10005), 
    
    @SerializedName("10006")
    MESSAGE_TYPE_AUDIO(10006), 
    
    @SerializedName("10007")
    MESSAGE_TYPE_LOCATION(10007), 
    
    @SerializedName("10008")
    MESSAGE_TYPE_SYSTEM(10008), 
    
    @SerializedName("10009")
    MESSAGE_TYPE_LINK(10009), 
    
    @SerializedName("20001")
    MESSAGE_TYPE_FORWARD(20001), 
    
    @SerializedName("20002")
    MESSAGE_TYPE_CARD(20002), 
    
    @SerializedName("20003")
    MESSAGE_TYPE_CARD_CALENDAR(20003), 
    
    @SerializedName("20004")
    MESSAGE_TYPE_CARD_CLASSROOM(20004), 
    
    @SerializedName("20005")
    MESSAGE_TYPE_GROUP_NOTICE(20005), 
    
    @SerializedName("20006")
    MESSAGE_TYPE_SIMPLE_CARD(20006), 
    
    @SerializedName("50001")
    MESSAGE_TYPE_COMMAND(50001), 
    
    @SerializedName("50002")
    MESSAGE_TYPE_UPDATE_MESSAGE(50002), 
    
    /**
     * Declared before 50003, so ordinal() and compareTo() do not follow code order here; sorting
     * by getValue() puts this after MESSAGE_TYPE_CONVERSATION_DESTROY and before
     * MESSAGE_TYPE_NOTIFY_COMMAND.
     */
    @SerializedName("50010")
    MESSAGE_TYPE_MODE_CHANGE(50010), 
    
    @SerializedName("50003")
    MESSAGE_TYPE_UPDATE_MIN_INDEX(50003), 
    
    @SerializedName("50004")
    MESSAGE_TYPE_USER_ACTION(50004), 
    
    @SerializedName("50005")
    MESSAGE_TYPE_CONVERSATION_DESTROY(50005), 
    
    @SerializedName("60001")
    MESSAGE_TYPE_NOTIFY_COMMAND(60001), 
    
    @SerializedName("70001")
    MESSAGE_TYPE_MESSAGE_PROPERTY(70001), 
    
    @SerializedName("70002")
    MESSAGE_TYPE_UPDATE_MESSAGE_PROPERTY(70002)  ;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The wire code, which is not the ordinal: MESSAGE_TYPE_TEXT has ordinal 1 but value 10001.
     */
    private final int value;

    private ImMessageType(int value) {
        this.value = value;
    }

    /**
     * Matches the code against every declared value in a switch and returns null for any other
     * int, e.g. findByValue(50006) or findByValue(-1), so callers must check the result before
     * using it.
     */
    public static ImMessageType findByValue(int value) {
        switch (value) { case 0: return MESSAGE_TYPE_NOT_USED; case 10001: return MESSAGE_TYPE_TEXT; case 10002: return MESSAGE_TYPE_STICKER; case 10003: return MESSAGE_TYPE_IMAGE; case 10004: return MESSAGE_TYPE_VIDEO; case 10005: return MESSAGE_TYPE_FILE; case 10006: return MESSAGE_TYPE_AUDIO; case 10007: return MESSAGE_TYPE_LOCATION; case 10008: return MESSAGE_TYPE_SYSTEM; case 10009: return MESSAGE_TYPE_LINK; case 20001: return MESSAGE_TYPE_FORWARD; case 20002: return MESSAGE_TYPE_CARD; case 20003: return MESSAGE_TYPE_CARD_CALENDAR; case 20004: return MESSAGE_TYPE_CARD_CLASSROOM; case 20005: return MESSAGE_TYPE_GROUP_NOTICE; case 20006: return MESSAGE_TYPE_SIMPLE_CARD; case 50001: return MESSAGE_TYPE_COMMAND; case 50002: return MESSAGE_TYPE_UPDATE_MESSAGE; case 50010: return MESSAGE_TYPE_MODE_CHANGE; case 50003: return MESSAGE_TYPE_UPDATE_MIN_INDEX; case 50004: return MESSAGE_TYPE_USER_ACTION; case 50005: return MESSAGE_TYPE_CONVERSATION_DESTROY; case 60001: return MESSAGE_TYPE_NOTIFY_COMMAND; case 70001: return MESSAGE_TYPE_MESSAGE_PROPERTY; case 70002: return MESSAGE_TYPE_UPDATE_MESSAGE_PROPERTY; }
        return null;
    }

    public int getValue() { return value; }

}
