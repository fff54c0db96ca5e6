/*
 * Rich text split into plain text and id lists for mentioned users, rich-media elements,
 * documents, images, anchors and media.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 富文本
 */
@RpcKeep
public class RichText implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * 消息文本内容，无富媒体元素
   */
  public String innerText;
  /**
   * 被艾特的人id
   */
  @SerializedName("atIds")
  public List<String> atIDs;

  /**
   * 消息富媒体元素ID
   */
  @SerializedName("elementIds")
  public List<String> elementIDs;

  /**
   * 资源ID 文件/附件
   */
  public List<String> docsIds;
  /**
   * 图片ID
   */
  @SerializedName("imageIds")
  public List<String> imageIDs;
  public List<String> anchorIds;
  /**
   * 音视频
   */
  public List<String> mediaIds;
}
