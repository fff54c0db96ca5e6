/*
 * Lists the object kinds as numeric codes; Gson writes each as the matching string, and
 * findByValue converts an int back to a constant. The codes run from 1 to 13 and then jump to 21
 * and 22.
 */
package com.zalvolia.android.ek_doc.cloudplat.doc.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
public enum ObjType {
  @SerializedName("1")//文档
  Doc(1),
  @SerializedName("2")//幻灯片
  Slide(2),
  @SerializedName("3")//资源
  Resource(3),
  @SerializedName("4")   //切片
  Slice(4),
  @SerializedName("5")   //模板
  Template(5),
  @SerializedName("6")
  Paper(6),
  @SerializedName("7")    //共享空间
  SharedSpace(7),
  @SerializedName("8")    //排版设置
  TypeSetting(8),
  @SerializedName("9")    //出版物
  PUBLICATION(9),
  @SerializedName("10")    //视频任务
  VideoTask(10),
  @SerializedName("11")    // 交互模板
  InteractiveTemplate(11),
  @SerializedName("12")    // 交互皮肤
  InteractiveSkin(12),
  @SerializedName("13")    // 动画模板
  AnimationTemplate(13),
  @SerializedName("21")
  FeSDK(21),
  @SerializedName("22")
  Scene(22);
  /**
   * Holds the same number as the SerializedName string. When adding a constant, keep the two equal
   * and add a case to findByValue, because the switch there does not read this field.
   */
  private final int value;
  ObjType(int value) { this.value = value; }
  public int getValue() { return this.value; }
  /**
   * Unknown codes, including the gap from 14 to 20, return null; for example findByValue(15) is
   * null while findByValue(21) is FeSDK.
   */
  public static ObjType findByValue(int value) {
    switch (value) {
      case 1:
        return Doc;
      case 2:
        return Slide;
      case 3:
        return Resource;
      case 4:
        return Slice;
      case 5:
        return Template;
      case 6:
        return Paper;
      case 7:
        return SharedSpace;
      case 8:
        return TypeSetting;
      case 9:
        return PUBLICATION;
      case 10:
        return VideoTask;
      case 11:
        return InteractiveTemplate;
      case 12:
        return InteractiveSkin;
      case 13:
        return AnimationTemplate;
      case 21:
        return FeSDK;
      case 22:
        return Scene;
      default:
        return null;
    }
  }
}
