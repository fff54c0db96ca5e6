/*
 * Asks for the direct leader of the user given by user_id, together with the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetDirectLeaderRequest implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * A String, so leaving it null makes Gson omit user_id by default.
     */
    @SerializedName("user_id")
    public String userID;

    @SerializedName("Base")
    public Base base;
}
