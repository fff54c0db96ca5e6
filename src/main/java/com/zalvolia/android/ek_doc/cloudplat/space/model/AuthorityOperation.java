/*
 * Lists eight operations, each tied to an int code from 1 to 8. Gson reads and writes each one as
 * its code string through SerializedName, and findByValue maps an int code back to its constant.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

@RpcKeep
@SuppressWarnings("all")
public enum AuthorityOperation {

  /**
   * 创建
   */
  @SerializedName("1")
  Create(1),

  /**
   * 重命名
   */
  @SerializedName( "2")
  Rename(2),

  /**
   * 删除
   */
  @SerializedName( "3")
  Delete(3),

  /**
   * 归档
   */
  @SerializedName( "4")
  Archive(4),

  /**
   * 移动
   */
  @SerializedName( "5")
  Move(5),

  /**
   * 下架
   */
  @SerializedName( "6")
  MunitionOffline(6),

  /**
   * 上架
   */
  @SerializedName( "7")
  MunitionOnline(7),

  /**
   * 克隆
   */
  @SerializedName( "8")
  Clone(8),
  ;

  AuthorityOperation(int value) {
    this.value = value;
  }

  /**
   * The switch cases must match the constructor codes. For example, findByValue(5) gives Move,
   * while any code outside 1 to 8, such as 0, gives null, so callers must check for null.
   */
  public static AuthorityOperation findByValue(int value) {
    switch (value) {
      case 1:
        return Create;
      case 2:
        return Rename;
      case 3:
        return Delete;
      case 4:
        return Archive;
      case 5:
        return Move;
      case 6:
        return MunitionOffline;
      case 7:
        return MunitionOnline;
      case 8:
        return Clone;
      default:
        return null;
    }
  }

  public int getValue() {
    return value;
  }

  private final int value;
}
