/*
 * Role codes 0 to 4 for a user on an event. Gson writes each constant as its SerializedName
 * string, while Event.eventRoleType stores the raw int.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum EventRoleType {
    @SerializedName("0")
    Unknown(0), 
    @SerializedName("1")
    Creator(1), 
    @SerializedName("2")
    Editor(2), 
    @SerializedName("3")
    Subscriber(3), 
    @SerializedName("4")
    Participant(4);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    EventRoleType(int value) {
        this.value = value;
    }

    /**
     * Decodes a raw role int: 4 yields Participant, and any value outside 0 to 4 yields null, so
     * check the result before dereferencing it.
     */
    public static EventRoleType findByValue(int value) {
        switch (value) {
            case 0:
                return Unknown;
            case 1:
                return Creator;
            case 2:
                return Editor;
            case 3:
                return Subscriber;
            case 4:
                return Participant;
            default:
                return null;
        }
    }

    /**
     * Returns the code fixed at construction, which matches the SerializedName string of the same
     * constant.
     */
    public int getValue() {
        return value;
    }
}
