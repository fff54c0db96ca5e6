/*
 * Gson-mapped organization with a String ID read from the key id and a name from the key name; the
 * String ID type matches organizationIDs in the create and update requests.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AnnouncementOrganization implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("id")
  public String iD;

  public String name;
}
