/*
 * Adds a Gson instance to SerializableBody; body and serializeType go to the parent constructor.
 */
package rpc.serialize.gson;

import app.rpc.invoke.serialize.SerializableBody;

import com.bytedance.rpc.serialize.SerializeType;
import com.google.gson.Gson;

/**
 * 包含序列化context的SerializableBody
 */
public class GsonSerializableBody extends SerializableBody {

  public Gson gson;

  public GsonSerializableBody(Gson gson, Object body, SerializeType serializeType) {
    super(body, serializeType);
    this.gson=gson;
  }
}
