/*
 * Holds the request for the caller's object list: a Base header plus optional filter, sort and
 * paging values. Every field is boxed or a String, so any of them can stay null, and Gson then
 * leaves that key out of the body by default. Fields with a SerializedName use that key, and the
 * rest keep their Java name under default naming. Every field except base carries ExcludedField
 * with FieldType.QUERY.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class GetMyObjectListRequest implements Serializable {
    /**
     * Every model in this package fixes this at 0L, and changing it makes instances that were
     * Java-serialized before fail to deserialize.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("Base")
    public Base base;
    @ExcludedField(FieldType.QUERY)
    public String grades;
    @ExcludedField(FieldType.QUERY)
    public Integer asc;
    @ExcludedField(FieldType.QUERY)
    public Integer rank;
    @ExcludedField(FieldType.QUERY)
    public String subjects;
    @ExcludedField(FieldType.QUERY)
    public String directions;
    /**
     * obj_type and obj_types are separate keys, one holding a single Integer and the other a
     * String, so setting one does not fill the other.
     */
    @SerializedName("obj_type")
    @ExcludedField(FieldType.QUERY)
    public Integer objectType;
    @SerializedName("obj_types")
    @ExcludedField(FieldType.QUERY)
    public String objectTypes;
    @ExcludedField(FieldType.QUERY)
    public Integer size;
    @ExcludedField(FieldType.QUERY)
    public Boolean shared;
    @ExcludedField(FieldType.QUERY)
    public Integer page;
    @ExcludedField(FieldType.QUERY)
    public Integer department;
    @ExcludedField(FieldType.QUERY)
    public String departments;
    @ExcludedField(FieldType.QUERY)
    public Integer subject;
    @SerializedName("last_label")
    @ExcludedField(FieldType.QUERY)
    public String lastLabel;
    /**
     * A Long here, while GetResourceInfoListReq sends its app_id as a String.
     */
    @SerializedName("app_id")
    @ExcludedField(FieldType.QUERY)
    public Long appID;
    @SerializedName("obj_kind")
    @ExcludedField(FieldType.QUERY)
    public Integer objKind;
    /**
     * The field name is plural, but the JSON key is the singular mime_type.
     */
    @SerializedName("mime_type")
    @ExcludedField(FieldType.QUERY)
    public String mimeTypes;
    @SerializedName("file_size")
    @ExcludedField(FieldType.QUERY)
    public String fileSize;
    @SerializedName("page_ratios")
    @ExcludedField(FieldType.QUERY)
    public String pageRatios;

    public GetMyObjectListRequest() {
    }
}
