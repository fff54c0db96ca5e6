/*
 * Request model for course statistics: a course id, a size and a list of object type codes, plus
 * Base. Its keys are capitalized (CourseID, Size, ObjectTypes), like the Base key, unlike the
 * snake_case keys of the folder requests.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetCourseStatsRequest implements Serializable {
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("CourseID")
    public String courseID;
    @SerializedName("Size")
    public Integer size;
    @SerializedName("ObjectTypes")
    public List<Integer> objectTypes;


    @SerializedName("Base")
    public Base base;

    private static final long serialVersionUID = 0L;
}
