/*
 * Request model for counting a folder's children through the ES path: the folder token, optional
 * filter parameters and the Base block.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class GetChildrenCountInFolderByESRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Tagged ExcludedField(BODY), as filter_params is, while base has no tag; the non-ES count
   * request tags its token with QUERY instead.
   */
  @ExcludedField(FieldType.BODY)
  public String token;

  @SerializedName("filter_params")
  @ExcludedField(FieldType.BODY)
  public List<FilterParam> filterParams;


  @SerializedName("Base")
  public Base base;

  private static final long serialVersionUID = 0L;
}
