/*
 * Request for an owner change on one object, naming the old and new owner ids and the old owner's
 * role, plus a free-form string map. Its JSON keys are PascalCase (ObjectId, NewOwnerId, Extra),
 * unlike the snake_case keys of sibling requests.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

@RpcKeep
public class ChangeOwnerReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
    @SerializedName("Base")
    public Base base;
    @SerializedName("Extra")
    public Map<String, String> extra;
    @SerializedName("NewOwnerId")
    public String newOwnerId;
    @SerializedName("ObjectId")
    public String objectId;
    @SerializedName("OldOwnerId")
    public String oldOwnerId;
    @SerializedName("OldOwnerRole")
    public String oldOwnerRole;
}
