/*
 * Actions on a simple card: a list of buttons and the after_action_content string.
 */
package com.zalvolia.android.ecp.model;

import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.serialize.FieldType;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public class SimpleCardAction implements Serializable {

  private static final long serialVersionUID = 0L;
  private static Class fieldTypeClassRef = FieldType.class;

  /**
   * Keyed as buttons, its field name; null when absent.
   */
  public List<SimpleCardButton> buttons;

  @SerializedName("after_action_content")
  public String afterActionContent;
}
