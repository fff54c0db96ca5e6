/*
 * One page of an object listing: the ordered objectList strings, the shared entities maps, and the
 * paging fields hasMore, lastLabel, page and total.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListObjectResponseData implements Serializable {

    private static Class fieldTypeClassRef = com.bytedance.rpc.serialize.FieldType.class;

    private static final long serialVersionUID = 0L;

    public ListObjectEntities entities;

    /**
     * Boxed Boolean, so a reply without has_more leaves this null rather than false; callers must
     * handle null.
     */
    @com.google.gson.annotations.SerializedName("has_more")
    public Boolean hasMore;

    @com.google.gson.annotations.SerializedName("last_label")
    public String lastLabel;

    @com.google.gson.annotations.SerializedName("object_list")
    public List<String> objectList;

    /**
     * Boxed Integers, so a missing page or total stays null instead of 0.
     */
    public Integer page;

    public Integer total;
}
