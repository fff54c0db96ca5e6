/*
 * Author of a history entry as two strings, the id under user_id and the name under user_name,
 * with no Base or status fields.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class HistoryAuthor implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("user_id")
    public String userID;

    @SerializedName("user_name")
    public String userName;
}
