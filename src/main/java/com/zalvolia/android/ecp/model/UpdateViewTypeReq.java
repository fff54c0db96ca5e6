/*
 * Request body that saves the chosen int view_type for the user described by request_user_info. An
 * unset viewType is sent as 0 because ints cannot be null.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UpdateViewTypeReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "view_type")
    public int viewType;

    @SerializedName(value = "request_user_info")
    public CurUserInfo requestUserInfo;

}
