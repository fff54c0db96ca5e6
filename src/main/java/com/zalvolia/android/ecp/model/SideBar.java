/*
 * One sidebar entry: numeric id, name, three icon URLs, a link URL and a type string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class SideBar implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("id")
  public long iD;

  public String name;

  @SerializedName("icon_url")
  public String iconURL;

  @SerializedName("located_icon_url")
  public String locatedIconURL;

  @SerializedName("additional_icon_url")
  public String additionalIconURL;

  @SerializedName("link_url")
  public String linkURL;

  /**
   * type is a free String, unlike the int codes used elsewhere, and is keyed by its field name.
   */
  public String type;
}
