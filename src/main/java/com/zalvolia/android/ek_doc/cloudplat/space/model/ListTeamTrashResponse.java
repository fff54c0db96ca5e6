/*
 * Reply envelope for team trash, with data as a ListTrashData (entities plus objectList, without
 * paging fields), beside BaseResp, msg and status.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ListTeamTrashResponse implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("BaseResp")
  public BaseResp baseResp;

  public ListTrashData data;

  public String msg;

  /**
   * Primitive int, so it reads 0 when absent.
   */
  public int status;

}
