/*
 * Single-method hook that is handed a GsonBuilder to configure and returns nothing.
 */
package rpc.serialize.gson;

import com.google.gson.GsonBuilder;

public interface GsonConfigurer {
  void configure(GsonBuilder builder);
}
