/*
 * Response model for template creation; data is a DocTemplate object, alongside the status, msg
 * and BaseResp block common to these responses.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class CreateTemplateResp implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  private static final long serialVersionUID = 0L;
  public DocTemplate data;
  @SerializedName("BaseResp")
  public BaseResp baseResp;
  public String msg;
  public int status;

}
