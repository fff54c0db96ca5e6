/*
 * User record read from JSON with snake_case keys for id, user_type, avatar_url and name_spells.
 * name, phone and members keep their Java names.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class User implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("id")
  public long iD;

 /**
  * This is a plain int, and nothing here converts it to the UserType enum.
  */
 @SerializedName("user_type")
  public int userType;

 @SerializedName("avatar_url")
  public String avatarURL;

 public String name;

 public String phone;

 @SerializedName("name_spells")
  public List<String> nameSpells;

 public List<Member> members;

}
