/*
 * Display settings for a modal: a title, fullscreen, a view width and height, a hidden header and
 * a transparent background.
 */
package com.zalvolia.android.ek_doc.cloudplat.space.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@RpcKeep
public class ModalProps implements Serializable {

  private static Class fieldTypeClassRef = FieldType.class;


  private static final long serialVersionUID = 0L;

  /**
   * The JSON key is "fullscreen", all lowercase. Being primitive, this and the other booleans read
   * false when missing.
   */
  @SerializedName("fullscreen")
  public boolean fullScreen;

  public String title;

  /**
   * Primitive longs, so a missing width or height reads as 0.
   */
  @SerializedName("view_width")
  public long viewWidth;

  @SerializedName("view_height")
  public long viewHeight;

  @SerializedName("hide_header")
  public boolean hideHeader;

  @SerializedName("background_transparent")
  public boolean backgroundTransparent;
}
