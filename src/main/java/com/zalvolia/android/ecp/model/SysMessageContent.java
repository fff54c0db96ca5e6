/*
 * System message body: an int type code plus a SysMessageParam holding the strings the message
 * refers to.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SysMessageContent implements Serializable {
    private static final long serialVersionUID = 0L;

    /**
     * This int can be turned into a constant with SysMessageType.findByValue, which returns null
     * for any code it does not list.
     */
    @SerializedName("sys_message_type")
    public int sysMessageType;
    public SysMessageParam params;

    private static Class fieldTypeClassRef = FieldType.class;
}
