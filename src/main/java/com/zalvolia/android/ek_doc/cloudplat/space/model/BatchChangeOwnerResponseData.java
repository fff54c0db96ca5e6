/*
 * Payload of the batch owner change reply: the object tokens whose owner change failed, read from
 * JSON key failed_obj_token_list and left null when that key is absent.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class BatchChangeOwnerResponseData implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("failed_obj_token_list")
    public List<String> failedObjTokenList;
    private static Class fieldTypeClassRef = FieldType.class;
}
