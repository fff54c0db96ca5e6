/*
 * Request payload naming a user id and a list of team id strings under keys user_id and team_list,
 * plus a Base object; no field carries an ExcludedField tag.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class QueryTeamAuthListReq implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /** 用户ID **/
  @SerializedName("user_id")
  public String userId;

  /** 团队ID **/
  @SerializedName("team_list")
  public List<String> teamList;

  @SerializedName("Base")
  public Base base;
}
