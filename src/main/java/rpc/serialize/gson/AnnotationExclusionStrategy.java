/*
 * Gson exclusion rule that drops fields by annotation, depending on the side. In server mode it
 * skips fields marked ClientOnlyField, in client mode fields marked ServerOnlyField, and in both
 * modes fields marked ExcludedField.
 */
package rpc.serialize.gson;

import app.rpc.invoke.annotation.ClientOnlyField;
import app.rpc.invoke.annotation.ExcludedField;
import app.rpc.invoke.annotation.ServerOnlyField;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class AnnotationExclusionStrategy implements ExclusionStrategy {
  /**
   * true表示服务端，false表示客户端
   * */
  public boolean mode;
  public AnnotationExclusionStrategy(boolean type){
    mode=type;
  }

  @Override public boolean shouldSkipField(FieldAttributes fieldAttributes) {
    if(mode){
      if(fieldAttributes.getAnnotation(ClientOnlyField.class)!=null){
        return true;
      }
    }else{
      if(fieldAttributes.getAnnotation(ServerOnlyField.class)!=null){
        return true;
      }
    }
    if(fieldAttributes.getAnnotation(ExcludedField.class)!=null){
      return true;
    }else {
      return false;
    }
  }

  /**
   * Whole classes are never excluded; only field annotations decide.
   */
  @Override public boolean shouldSkipClass(Class<?> aClass) {
    return false;
  }
}
