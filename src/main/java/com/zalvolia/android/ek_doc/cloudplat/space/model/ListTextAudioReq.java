/*
 * Request model for listing text-audio entries. Every field except Base is tagged
 * ExcludedField(FieldType.BODY). The fields are snake_case filters on ids, creator, updater, type,
 * text, status and time, plus offset and limit.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import app.rpc.invoke.annotation.RequestModel;
import app.rpc.invoke.annotation.ExcludedField;

import java.io.Serializable;
import java.util.List;

@RequestModel
@RpcKeep
public class ListTextAudioReq implements Serializable {

  /**
   * Static, so neither Java serialization nor Gson's default settings include it.
   */
  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

  @SerializedName("audio_id") @ExcludedField(FieldType.BODY)
  public String audioID;

  @SerializedName("creator_id") @ExcludedField(FieldType.BODY)
  public String creatorID;

  @SerializedName("creator_name") @ExcludedField(FieldType.BODY)
  public String creatorName;

  @SerializedName("updater_id") @ExcludedField(FieldType.BODY)
  public String updaterID;

  @SerializedName("updater_name") @ExcludedField(FieldType.BODY)
  public String updaterName;

  /**
   * Boxed, like the other filters except appID, so an unset value can stay null; a default Gson
   * omits null fields when writing.
   */
  @SerializedName("audio_type") @ExcludedField(FieldType.BODY)
  public Integer audioType;

  @SerializedName("display_text") @ExcludedField(FieldType.BODY)
  public String displayText;

  /**
   * Primitive long, so it is never null and a default Gson always writes it, as 0 when left unset.
   */
  @SerializedName("app_id") @ExcludedField(FieldType.BODY)
  public long appID;

  @SerializedName("status") @ExcludedField(FieldType.BODY)
  public Integer status;

  /**
   * Held as a list of Long values rather than a single value, as is updated_at below.
   */
  @SerializedName("created_at") @ExcludedField(FieldType.BODY)
  public List<Long> createdAt;

  @SerializedName("updated_at") @ExcludedField(FieldType.BODY)
  public List<Long> updatedAt;

  /**
   * Offset and limit are boxed Longs, so either may be left null.
   */
  @ExcludedField(FieldType.BODY)
  public Long offset;

  @ExcludedField(FieldType.BODY)
  public Long limit;
}
