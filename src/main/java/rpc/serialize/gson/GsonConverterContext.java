/*
 * Converter context carrying the Gson instance, the network response body and the target Type,
 * each as a public mutable field set by the constructor.
 */
package rpc.serialize.gson;

import app.rpc.invoke.serialize.ConverterContext;
import rpc.transport.ResponseBody;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonConverterContext implements ConverterContext {
  public Type type;
  public ResponseBody body;   //从网络层获取到的结果
  public Gson gson;

  public GsonConverterContext(Gson gson, ResponseBody body,Type type) {
    this.type = type;
    this.body = body;
    this.gson=gson;
  }
}
