/*
 * Request that answers an approval tied to a conversation message. It names the conversation,
 * message and approval ids and gives the boolean outcome and a message text, plus Base and five
 * header-tagged identity fields.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class HandleApproveReq implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("ConversationShortID")
    public long conversationShortID;

    @SerializedName("MessageID")
    public long messageID;

    @SerializedName("ApproveId")
    public long approveId;

    /**
     * This is a primitive boolean, so an unset request sends false. There is no third state for an
     * undecided result.
     */
    @SerializedName("ApproveResult")
    public boolean approveResult;

    @SerializedName("MessageContent")
    public String messageContent;

    @SerializedName("Base")
    public Base base;

    /**
     * These longs stay 0 unless set, and each carries the HEADER ExcludedField marker.
     */
    @SerializedName("X-EK-User-Id")
    @ExcludedField(FieldType.HEADER)
    public long userId;
    @SerializedName("X-EK-Member-Type")
    @ExcludedField(FieldType.HEADER)
    public long memberType;
    @SerializedName("X-EK-Org-Type")
    @ExcludedField(FieldType.HEADER)
    public long orgType;
    @SerializedName("X-EK-Org-Id")
    @ExcludedField(FieldType.HEADER)
    public long orgId;
    @SerializedName("X-EK-Student-Id")
    @ExcludedField(FieldType.HEADER)
    public long studentId;
}
