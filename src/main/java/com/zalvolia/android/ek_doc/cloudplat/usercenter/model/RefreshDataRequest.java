/*
 * Request model for a data refresh, holding an internal key, the Base block and two string lists.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class RefreshDataRequest implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @ExcludedField(FieldType.QUERY)
  @SerializedName("internal_key")
  public String internalKey;
  @SerializedName("Base")
  public Base base;
  public List<String> param1;
  public List<String> param2;
}
