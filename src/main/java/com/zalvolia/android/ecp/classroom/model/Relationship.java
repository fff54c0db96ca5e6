/*
 * Pairs a student id with an int family key, using snake_case Gson names unlike the PascalCase
 * names of the request models.
 */
package com.zalvolia.android.ecp.classroom.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class Relationship implements Serializable {
  @SerializedName("student_id")
  public long studentID;
  @SerializedName("family_key")
  public int familyKey;
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
}
