/*
 * Gson-mapped card with an ID under card_id, a name under name, and its ApplicationInfo list under
 * application_list.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class ApplicationCard implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("card_id")
  public long cardID;

  public String name;

  /**
   * Is null rather than an empty list when application_list is missing from the JSON.
   */
  @SerializedName("application_list")
  public List<ApplicationInfo> applicationList;
}
