/*
 * Paged request for resources tied to one item, filtered by subject, grade and department lists
 * and a bank business id.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class GetAssocResourceReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public List<Integer> subjects;
  /**
   * Primitive int, like itemID below, so under Gson's default settings it is always written, as 0
   * if never set, unlike the nullable Integer fields.
   */
  @SerializedName(value = "resource")
  public int resourceType;
  @SerializedName("page_size")
  public Integer pageSize;
  public List<Integer> grades;
  public List<Integer> departments;
  public Integer page;
  @SerializedName("bank_business_id")
  public Integer bankBusinessId;
  @SerializedName("item_id")
  public long itemID;
  @SerializedName("Base")
  public Base base;
}
