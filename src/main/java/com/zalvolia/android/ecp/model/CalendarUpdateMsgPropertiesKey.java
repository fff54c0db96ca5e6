/*
 * Pairs a message id with a MsgMetaPropertyKey under the JSON keys msg_id and
 * msg_meta_property_key; when Gson reads JSON without msg_id, the field stays at 0.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CalendarUpdateMsgPropertiesKey implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;
    private static final long serialVersionUID = 0L;

    @SerializedName("msg_id")
    public long msgId;
    @SerializedName("msg_meta_property_key")
    public MsgMetaPropertyKey msgMetaPropertyKey;
}
