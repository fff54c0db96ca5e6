/*
 * Reply wrapper for a VOD sign call with baseResp under the key BaseResp, status, msg and a
 * VodSignData payload in data, which stays null when the reply has no data key.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GenVodSignResponse implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    @SerializedName("BaseResp")
    public BaseResp baseResp;

    public int status;

    public String msg;

    public VodSignData data;

    public GenVodSignResponse() {
    }
}
