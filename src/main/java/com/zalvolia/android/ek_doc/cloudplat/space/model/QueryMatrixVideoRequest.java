/*
 * Request model for looking up matrix videos by ID: the video ID list and title are tagged
 * ExcludedField(FieldType.BODY), while base carries the shared Base under the key Base.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 获取矩阵视频信息
 */
@RpcKeep
@RequestModel
public class QueryMatrixVideoRequest implements Serializable {

    /**
     * A null list is left out of the JSON when Gson uses its default settings.
     */
    @SerializedName("video_id_list")
    @ExcludedField(FieldType.BODY)
    public List<String> videoIDList;

    @ExcludedField(FieldType.BODY)
    public String title;

    @SerializedName("Base")
    public Base base;
    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;
}
