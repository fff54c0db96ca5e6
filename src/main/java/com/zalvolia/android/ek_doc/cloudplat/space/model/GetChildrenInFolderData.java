/*
 * Page of folder contents from the plain listing, with entities, the path, a has_more flag,
 * last_label for the next page and node_list; GetMunitionChildrenResponse uses this same type for
 * its data.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetChildrenInFolderData implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * 目录
     */
    public ListObjectEntities entities;

    public List<String> path;
    /**
     * Boxed Boolean, so an absent has_more stays null; code that unboxes it must check for null
     * first.
     */
    @SerializedName("has_more")
    public Boolean hasMore;

    @SerializedName("last_label")
    public String lastLabel;


    @SerializedName("node_list")
    public List<String> nodeList;

    private static final long serialVersionUID = 0L;
}
