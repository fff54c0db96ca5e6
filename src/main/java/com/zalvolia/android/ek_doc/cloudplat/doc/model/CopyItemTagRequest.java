/*
 * Request to copy item tags, listing tag ids for a user together with the shared Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class CopyItemTagRequest implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("tag_ids")
    public List<String> tagIDs;
    /**
     * A primitive long here, whereas other requests carry user ids as strings; when unset it is 0.
     */
    @SerializedName("user_id")
    public long userID;
}
