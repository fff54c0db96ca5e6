/*
 * Member role within a group, from 0 for Ordinary to 3 for Visitor. Gson maps each constant to the
 * text of its number, and getValue and findByValue convert to and from plain ints.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep()
public enum GroupRole {
    @com.google.gson.annotations.SerializedName(
            value = "0"
    )
    Ordinary(0),
    @com.google.gson.annotations.SerializedName(
            value = "1"
    )
    Owner(1),
    @com.google.gson.annotations.SerializedName(
            value = "2"
    )
    Manager(2),
    @com.google.gson.annotations.SerializedName(
            value = "3"
    )
    Visitor(3);

    public static ChangeQuickRedirect changeQuickRedirect;
    private final int value;

    private GroupRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Uses an explicit switch rather than ordinal(), so values need not follow declaration order.
     * Anything other than 0 to 3, for example 4, returns null.
     */
    public static GroupRole findByValue(int value) {
        switch(value) {
            case 0:
                return Ordinary;
            case 1:
                return Owner;
            case 2:
                return Manager;
            case 3:
                return Visitor;
            default:
                return null;
        }
    }
}
