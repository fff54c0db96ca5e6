/*
 * Gson model of a resource record: IDs, type, name, description and content, a tos_key_list,
 * origin ID, a free-form String map in extra, and creation and update times.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@RpcKeep
public class Resource implements Serializable {
    /**
     * Bound to the literal JSON key "-"; Gson treats it as an ordinary name, not as an exclusion.
     */
    @SerializedName("-")
    public String secret;
    public String creator;
    @SerializedName("resource_id")
    public long resourceID;
    @SerializedName("app_id")
    public long appID;
    @SerializedName("resource_type")
    public int resourceType;
    @SerializedName("resource_name")
    public String resourceName;
    /**
     * Integer, so a missing source stays null, while the primitive IDs and times read as 0.
     */
    public Integer source;
    @SerializedName("resource_description")
    public String resourceDescription;
    @SerializedName("resource_content")
    public String resourceContent;
    @SerializedName("tos_key_list")
    public List<String> tosKeyList;
    @SerializedName("origin_id")
    public String originID;
    public Map<String, String> extra;
    @SerializedName("created_at")
    public long createdAt;
    @SerializedName("updated_at")
    public long updatedAt;

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

}
