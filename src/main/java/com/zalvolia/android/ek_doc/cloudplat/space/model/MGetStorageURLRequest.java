/*
 * Request model for fetching storage URLs in a batch. It mirrors MGetImageXURLRequest, but the
 * items are plain uri strings. All fields except Base are tagged ExcludedField(FieldType.BODY).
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
public class MGetStorageURLRequest implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  @SerializedName("Base")
  public Base base;

  @ExcludedField(FieldType.BODY)
  public List<String> uris;

  /**
   * Boxed Long, so it stays null when unset and a default Gson leaves it out.
   */
  @SerializedName("expire_second") @ExcludedField(FieldType.BODY)
  public Long expireSecond;

  /**
   * Boxed Booleans, so either flag can be left unset as null.
   */
  @ExcludedField(FieldType.BODY)
  public Boolean https;

  @ExcludedField(FieldType.BODY)
  public Boolean inner;

  @ExcludedField(FieldType.BODY)
  public Policy policy;

  @ExcludedField(FieldType.BODY)
  public Location location;
}
