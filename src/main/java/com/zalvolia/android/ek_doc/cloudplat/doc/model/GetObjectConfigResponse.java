/*
 * Response envelope for object configuration: status and msg report the result, data holds an
 * ObjectConfig, and the BaseResp block is read from key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetObjectConfigResponse implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public ObjectConfig data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
