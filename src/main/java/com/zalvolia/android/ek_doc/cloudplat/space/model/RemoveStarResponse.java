/*
 * Response for removing a star, holding status, msg and the BaseResp under the key BaseResp,
 * without a data payload.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * @Description 移除 文档文件星标
 */
@RpcKeep
public class RemoveStarResponse implements Serializable {

    /**
     * status and msg have no SerializedName, so they match JSON keys of the same names.
     */
    public int status;
    public String msg;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
