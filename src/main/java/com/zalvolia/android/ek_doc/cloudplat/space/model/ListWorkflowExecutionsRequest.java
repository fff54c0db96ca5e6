/*
 * Request model for listing workflow executions in a named space. It has a spaceName and two
 * string lists, vidList and runIdList, each tagged ExcludedField(FieldType.BODY).
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ListWorkflowExecutionsRequest implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

  @SerializedName("space_name") @ExcludedField(FieldType.BODY)
  public String spaceName;

  /**
   * Both lists hold plain strings; when left null, a default Gson omits them from JSON.
   */
  @SerializedName("vid_list") @ExcludedField(FieldType.BODY)
  public List<String> vidList;

  @SerializedName("run_id_list") @ExcludedField(FieldType.BODY)
  public List<String> runIdList;

}
