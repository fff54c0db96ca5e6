/*
 * Sends a list of user ids under user_id_list together with an enable_visible flag.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class MGetUserInfoReq implements Serializable {

    private static final long serialVersionUID = 0L;

    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("user_id_list")
    public List<Long> userIDList;

    /**
     * A primitive boolean, so Gson writes false when the flag is never set.
     */
    @SerializedName("enable_visible")
    public boolean enableVisible;

}
