/*
 * Response to a class modification call. Gson fills baseResp from the JSON key base_resp, and the
 * fixed serialVersionUID of 0 keeps Java serialization stable.
 */
package com.zalvolia.android.ecp.clazz.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class TeacherModifyClassResp implements Serializable {
  private static final long serialVersionUID = 0L;
 private static Class fieldTypeClassRef = FieldType.class;
 @SerializedName("base_resp")
  public BaseResp baseResp;

}
