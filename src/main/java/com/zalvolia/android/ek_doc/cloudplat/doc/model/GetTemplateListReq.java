/*
 * Request for a page of templates under a template_id, with the Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class GetTemplateListReq implements Serializable {
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    /**
     * pageNo and pageSize are primitive ints tagged with the QUERY field type, so unlike the boxed
     * paging fields of the recycle-bin request they are never null and default to 0 when not set.
     */
    @ExcludedField(FieldType.QUERY)
    @SerializedName("page_no")
    public int pageNo;

    @ExcludedField(FieldType.QUERY)
    @SerializedName("page_size")
    public int pageSize;

    @SerializedName("template_id")
    public String templateID;

    @SerializedName("Base")
    public Base base;
}
