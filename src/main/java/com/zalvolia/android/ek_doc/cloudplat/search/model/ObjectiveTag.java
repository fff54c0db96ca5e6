/*
 * Exam source tag for an item: paper id, exam type, province, city, area and exam district as int
 * codes, each code paired with a display string under a key ending in _des, plus year and month.
 */
package com.zalvolia.android.ek_doc.cloudplat.search.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ObjectiveTag implements Serializable {
  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;
  @SerializedName("paper_id")
  public long paperId;
  @SerializedName("exam_type_des")
  public String examTypeDes;
  @SerializedName("province_des")
  public String provinceDes;
  /**
   * Every numeric field is a primitive, so a tag without a given code reads as 0 rather than null.
   */
  public int province;
  public int month;
  @SerializedName("exam_type")
  public int examType;
  public int city;
  public long id;
  public int area;
  public int year;
  @SerializedName("exam_district")
  public int examDistrict;
  @SerializedName("city_des")
  public String cityDes;
  @SerializedName("area_des")
  public String areaDes;
  @SerializedName("exam_district_des")
  public String examDistrictDes;
}
