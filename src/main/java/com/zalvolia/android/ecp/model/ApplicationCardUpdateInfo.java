/*
 * Gson-mapped change to one card, holding its ID, an update mode code and the
 * ApplicationUpdateInfo entries.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApplicationCardUpdateInfo implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("card_id")
  public long cardID;

  /**
   * ApplicationCardUpdateMode.findByValue maps 1 to Full and 2 to Increment; a 0, which is what
   * remains when the key is absent, gives null.
   */
  @SerializedName("update_mode")
  public int updateMode;

  @SerializedName("application_list")
  public List<ApplicationUpdateInfo> applicationList;
}
