/*
 * Request body pairing an event_id with the requesting user's info. UserInAttendsResp holds the
 * matching reply's in_attends flag.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class UserInAttendsReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;


    @SerializedName(value = "request_user_info")
    public CurUserInfo requestUserInfo;

    @SerializedName(value = "event_id")
    public long eventID;

}
