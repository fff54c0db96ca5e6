/*
 * Holds a message's msg_id and idx_id as strings together with the is_self_send flag.
 * UserRecentAtList gathers these objects under user_at_list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserAtInfo implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "msg_id")
    public String msgID;

    @SerializedName(value = "idx_id")
    public String idxID;

    @SerializedName(value = "is_self_send")
    public boolean isSelfSend;

}
