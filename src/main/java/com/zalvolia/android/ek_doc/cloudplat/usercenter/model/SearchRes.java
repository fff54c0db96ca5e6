/*
 * Groups search results into department, group and user lists. With no @SerializedName, the JSON
 * keys are departments, groups and users.
 */
package com.zalvolia.android.ek_doc.cloudplat.usercenter.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SearchRes implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  public List<Department> departments;
  public List<Group> groups;
  public List<UserInfo> users;
}
