/*
 * Request that reports a user event on a document. The int event type, the document token, the
 * origin ID and the Integer object type are tagged ExcludedField(FieldType.BODY), and Base is not.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

/**
 * @Description 上报用户事件
 */
@RpcKeep
@RequestModel
public class ReportEventRequest implements Serializable {

    /**
     * 事件类型
     */
    @SerializedName("event_type")
    @ExcludedField(FieldType.BODY)
    public int eventType;

    /**
     * 文档 token
     */
    @ExcludedField(FieldType.BODY)
    public String token;

    /**
     * 原始业务 ID
     */
    @SerializedName("origin_id")
    @ExcludedField(FieldType.BODY)
    public String originId;

    /**
     * 文档类型
     */
    @SerializedName("object_type")
    @ExcludedField(FieldType.BODY)
    public Integer objectType;

    @SerializedName("Base")
    public Base base;

    /**
     * Fixed version ID; changing it stops earlier Java-serialized forms of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
