/*
 * Pairs a department id with its name under the keys department_id and department_name, the same
 * two keys CreateVirtualAccountRequest uses.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Department implements Serializable {

    private static final long serialVersionUID = 0L;
    private static Class fieldTypeClassRef = FieldType.class;

    @SerializedName("department_id")
    public String departmentID;
    @SerializedName("department_name")
    public String departmentName;
}
