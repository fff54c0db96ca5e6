/*
 * Request model that sends a room id together with a conversation short id, a message id and
 * message text. The identity fields are tagged ExcludedField with FieldType.HEADER under X-EK-
 * names, while the rest, with Base as the shared envelope, are ordinary body keys.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class StartApproveReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-User-Id")
    public long userId;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Student-Id")
    public long studentId;

    @SerializedName("RoomId")
    public long roomId;

    /**
     * ConversationShortID and MessageID are longs that go out as 0 when unset. No check here ties
     * them to RoomId.
     */
    @SerializedName("ConversationShortID")
    public long conversationShortID;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Id")
    public long orgId;

    @SerializedName("MessageID")
    public long messageID;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Member-Type")
    public long memberType;

    @SerializedName("MessageContent")
    public String messageContent;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Type")
    public long orgType;

    @SerializedName("Base")
    public Base base;

}
