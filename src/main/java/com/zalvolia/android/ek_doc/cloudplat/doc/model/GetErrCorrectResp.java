/*
 * Response envelope for error correction: status and msg report the outcome, data carries an
 * ErrCorrectData, and BaseResp is bound to key BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class GetErrCorrectResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    public int status;
    public String msg;
    public ErrCorrectData data;

    @SerializedName("BaseResp")
    public BaseResp baseResp;
}
