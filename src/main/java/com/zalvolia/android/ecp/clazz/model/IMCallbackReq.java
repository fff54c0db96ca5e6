/*
 * Request body for an IM callback. Three ids from the message context and a callback string go out
 * as Gson-named JSON fields. Organisation, user and member type are tagged
 * ExcludedField(FieldType.HEADER) under X-ek- names, so those keys must stay exactly as written.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class IMCallbackReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("conversation_short_id") public long conversationShortID;
    @SerializedName("msg_id") public long msgID;
    @SerializedName("op_user_id") public long opUserID;
    /**
     * No SerializedName here, so Gson uses the field name callback as the JSON key.
     */
    public String callback;
    @SerializedName("X-ek-org-id") @ExcludedField(FieldType.HEADER) public long orgID;
    @SerializedName("X-ek-user-id") @ExcludedField(FieldType.HEADER) public long userID;
    @SerializedName("X-ek-member-type") @ExcludedField(FieldType.HEADER) public long memberType;
}
