/*
 * Request model whose appID carries an ExcludedField tag of FieldType.HEADER, its ordering and
 * paging fields FieldType.QUERY, and its Base object none.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;

@RequestModel
@RpcKeep
public class SearchDocReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("app-id") @ExcludedField(FieldType.HEADER)
  public long appID;

  /**
   * isDesc, orderBy, pageSize and pageID are boxed, so each may be null and is then omitted under
   * Gson's default settings, while the primitive listBy is always written, as 0 if unset.
   */
  @SerializedName("is_desc") @ExcludedField(FieldType.QUERY)
  public Boolean isDesc;

  @SerializedName("list_by") @ExcludedField(FieldType.QUERY)
  public long listBy;

  @SerializedName("order_by") @ExcludedField(FieldType.QUERY)
  public Long orderBy;

  /**
   * page size
   */
  @SerializedName("page_size") @ExcludedField(FieldType.QUERY)
  public Long pageSize;

  /**
   * page id
   */
  @SerializedName("page_id") @ExcludedField(FieldType.QUERY)
  public Long pageID;

  @SerializedName("Base")
  public Base base;
}
