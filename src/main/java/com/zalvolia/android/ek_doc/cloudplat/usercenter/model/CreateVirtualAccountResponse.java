/*
 * Response envelope for account creation: msg and status sit beside the AccountInfo payload in
 * data, and BaseResp is read from its capitalised key.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateVirtualAccountResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public String msg;
    /**
     * A primitive int, so a reply without status reads as 0.
     */
    public int status;
    public AccountInfo data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
