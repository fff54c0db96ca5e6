/*
 * Sidebar configuration as two lists of SideBar entries, the main list and an additional one.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SideBarConfig implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("sidebar_list")
  public List<SideBar> sideBarList;

  /**
   * Either list is null, not empty, when its key is missing.
   */
  @SerializedName("additional_sidebar_list")
  public List<SideBar> additionalSideBarList;
}
