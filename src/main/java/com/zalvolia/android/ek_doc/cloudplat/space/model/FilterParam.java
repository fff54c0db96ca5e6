/*
 * Groups filter criteria: lists of grade, subject, department, direction, page ratio, object type
 * and app id codes, a list of MIME type strings, an extra course id string and an extra hide
 * status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class FilterParam implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class<?> fieldTypeClassRef = FieldType.class;

    public List<Integer> grades;

    public List<Integer> subjects;

    public List<Integer> departments;

    public List<Integer> directions;

    @SerializedName("page_ratios")
    public List<Integer> pageRatios;

    @SerializedName("mime_types")
    public List<String> mimeTypes;

    @SerializedName("obj_types")
    public List<Integer> objectTypes;

    @SerializedName("app_ids")
    public List<Long> appIds;

    /**
     * extraHideStatus is a boxed Integer, so null and 0 stay distinct; every list field is
     * likewise null until it is assigned.
     */
    @SerializedName("extra_course_id")
    public String extraCourseId;

    @SerializedName("extra_hide_status")
    public Integer extraHideStatus;

    public FilterParam() {
    }
}
