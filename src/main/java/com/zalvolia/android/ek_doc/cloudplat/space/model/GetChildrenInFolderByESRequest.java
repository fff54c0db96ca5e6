/*
 * Request model for listing a folder's children through the ES path, with paging (size,
 * last_label), ordering (asc, rank), a fuzzy name filter, extra-info options, a destination team
 * id and filter parameters. Every field except base is tagged ExcludedField(BODY). The Integer
 * fields are boxed, so each can be left null, which a primitive could not.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.RequestModel;

import java.io.Serializable;
import java.util.List;

@RpcKeep
@RequestModel
public class GetChildrenInFolderByESRequest implements Serializable {
  private static Class fieldTypeClassRef = FieldType.class;

  @ExcludedField(FieldType.BODY)
  public String token;
  @ExcludedField(FieldType.BODY)
  public Integer asc;
  @ExcludedField(FieldType.BODY)
  public Integer size;
  @ExcludedField(FieldType.BODY)
  public Integer rank;
  /**
   * Sent as fuzzy_object_name; token, asc, size and rank have no SerializedName and go out under
   * their Java names.
   */
  @SerializedName("fuzzy_object_name")
  @ExcludedField(FieldType.BODY)
  public String fuzzyObjectName;


  /**
   * 需要返回的附加信息选项
   */
  @SerializedName("with_additional_info")
  @ExcludedField(FieldType.BODY)
  public List<Integer> withAdditionInfo;


  @SerializedName("Base")
  public Base base;

  /**
   * 上次浏览的标签，用于分页加载下一页数据。
   */
  @SerializedName("last_label")
  @ExcludedField(FieldType.BODY)
  public String lastLabel;


  @SerializedName("dest_team_id")
  @ExcludedField(FieldType.BODY)
  public String destTeamID;

  /**
   * list过滤条件
   */
  @SerializedName("filter_params")
  @ExcludedField(FieldType.BODY)
  public List<FilterParam> filterParams;


  private static final long serialVersionUID = 0L;
}
