/*
 * Gson-mapped search request carrying a keyword, an organization ID and a PersonalSearchParam.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class AddressBookSearchReq implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("keyword")
  public String keyWord;

  @SerializedName("org_id")
  public long orgID;

  public PersonalSearchParam param;
}
