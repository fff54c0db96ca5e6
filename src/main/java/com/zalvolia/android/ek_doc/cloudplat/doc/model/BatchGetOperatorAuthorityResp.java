/*
 * Reply to the batch authority call, with BaseResp metadata, an int status and msg text, and
 * AuthorityInfo values keyed by string.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BatchGetOperatorAuthorityResp implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("BaseResp")
    public BaseResp baseResp;
    public Map<String, AuthorityInfo> data;
    public String msg;
    /**
     * Primitive, so a reply without a status key leaves it at 0.
     */
    public int status;
}
