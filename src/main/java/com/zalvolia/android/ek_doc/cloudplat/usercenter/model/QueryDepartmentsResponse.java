/*
 * Reply to the department query, holding status, msg, a list of Department records and BaseResp.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryDepartmentsResponse implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public int status;
  public String msg;
  /**
   * Null, not empty, when the reply has no departments key, because Gson leaves absent fields
   * unset.
   */
  public List<Department> departments;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
}
