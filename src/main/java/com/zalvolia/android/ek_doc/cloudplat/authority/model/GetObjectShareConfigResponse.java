/*
 * Response with BaseResp, a status, a message, the share flag, and the public level read from
 * public_level.
 */
package com.zalvolia.android.ek_doc.cloudplat.authority.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 获取文件的分享等级 */
@RpcKeep
public class GetObjectShareConfigResponse implements Serializable {
    private static final long serialVersionUID = 0L;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    /** 是否具有分享权限 */
    public boolean share;

    /** 公开文档等级 */
    @SerializedName("public_level")
    public int publicLevel;

    private static Class fieldTypeClassRef = FieldType.class;
}
