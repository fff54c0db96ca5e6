/*
 * Gson-mapped pairing of one query type code with a list of organization type codes.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class AnnouncementTab implements Serializable {


  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  @SerializedName("QueryType")
  public int queryType;

  /**
   * Elements are boxed Integer codes; AnnouncementOrgType.findByValue maps a code such as 1 to
   * School.
   */
  @SerializedName("OrgTypeList")
  public List<Integer> orgTypeList;
}
