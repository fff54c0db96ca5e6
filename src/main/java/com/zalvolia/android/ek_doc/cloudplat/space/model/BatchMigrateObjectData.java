/*
 * Payload of the batch migrate reply, a string-to-string map read from JSON key
 * origin_id_2_object_id; Gson leaves it null when that key is missing.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class BatchMigrateObjectData implements Serializable {
    private static final long serialVersionUID = 0L;
    
    @com.google.gson.annotations.SerializedName("origin_id_2_object_id")
    public Map<String, String> originId2ObjectID;
    private static Class fieldTypeClassRef = FieldType.class;
}
