/*
 * Request model for a keyword class search, carrying the keyword, a time window and paging values.
 * Five identity fields are marked ExcludedField with FieldType.HEADER and carry header-style X-EK-
 * names, which sets them apart from the body keys such as KeyWord and Offset. Base holds the
 * shared request envelope.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RpcKeep
@RequestModel
public class SearchClassByKeywordsReq implements Serializable {
    private static final long serialVersionUID = 0;
    private static Class fieldTypeClassRef = FieldType.class;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-User-Id")
    public long userId;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Student-Id")
    public long studentId;

    /**
     * TimeRangeType is a raw int, with no enum tied to it in this class.
     */
    @SerializedName("TimeRangeType")
    public int timeRangeType;

    @SerializedName("Limit")
    public int limit;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Id")
    public long orgId;

    @SerializedName("StartTime")
    public long startTime;

    @SerializedName("KeyWord")
    public String keyWord;

    @SerializedName("EndTime")
    public long endTime;

    /**
     * Offset and Limit are ints that start at 0 when unset, so a caller that never sets limit
     * sends Limit as 0.
     */
    @SerializedName("Offset")
    public int offset;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Member-Type")
    public long memberType;

    @ExcludedField(value = FieldType.HEADER)
    @SerializedName("X-EK-Org-Type")
    public long orgType;

    @SerializedName("Base")
    public Base base;

}
