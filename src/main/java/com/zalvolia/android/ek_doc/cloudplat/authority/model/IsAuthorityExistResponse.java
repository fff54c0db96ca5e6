/*
 * Response with BaseResp, a status, a message, and the exist flag. Because exist is a primitive
 * boolean, a reply without it reads as false, the same as having no authority.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class IsAuthorityExistResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    /** 是否有权限 */
    public boolean exist;

    private static Class fieldTypeClassRef = FieldType.class;
}
