/*
 * Storage statistics for a user: available and used space as longs, and a per-key breakdown of
 * occupied storage.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class UserStorageStatData implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    public long available;
    @SerializedName("used_space")
    public long usedSpace;
    /**
     * Gson reads a JSON object into this map; it is null if "storage_occupied" is absent.
     */
    @SerializedName("storage_occupied")
    public Map<String, Long> storageOccupied;
}
