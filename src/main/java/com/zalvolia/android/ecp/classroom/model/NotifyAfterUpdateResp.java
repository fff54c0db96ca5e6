/*
 * Reply to the post-update notification. It holds only a BaseResp, which Gson sets from the
 * "BaseResp" key and leaves null if that key is missing.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class NotifyAfterUpdateResp implements Serializable {

    // serialVersionUID
    private static final long serialVersionUID = 0L;

    // field Types
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
