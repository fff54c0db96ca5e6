/*
 * Reply envelope for workflow executions in which data is directly a list of
 * WorkflowExecutionData, not a wrapper object.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ListWorkflowExecutionsResponse implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public List<WorkflowExecutionData> data;

  public String msg;

  /**
   * Primitive int, so a missing status reads as 0.
   */
  public int status;

}
