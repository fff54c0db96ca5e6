/*
 * Identifies an operator by numeric account id, account string and a string under JSON key psm.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Operator implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("account_id")
  public long accountId;
  /**
   * The field name pSM stands as is; only the annotation ties it to the lowercase key psm.
   */
  @SerializedName("psm")
  public String pSM;
  public String account;
}
