/*
 * Request model for querying department data by department_id, with the shared Base block under
 * the key Base. It carries no @RequestModel or @ExcludedField markers.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 查询部门数据请求
 */
@RpcKeep
public class QueryDepartmentsRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  /**
   * 部门ID
   */
  @SerializedName("department_id")
  public String departmentID;
  /**
   * base
   */
  @SerializedName("Base")
  public Base base;
}
