/*
 * Merges several Gson type adapter factories into one by asking each factory in list order and
 * using the first adapter it gets back.
 */
package com.bytedance.rpc.serialize.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TypeAdapterFactoryContainer implements TypeAdapterFactory {
    public final List<TypeAdapterFactory> factories = new ArrayList<>();

    @Override
    public <T1> TypeAdapter<T1> create(Gson gson, TypeToken<T1> type) {
        for (TypeAdapterFactory typeAdapterFactory : factories) {
            TypeAdapter<T1> typeAdapter = typeAdapterFactory.create(gson, type);
            // An earlier factory that handles a type hides any later one. If every factory returns
            // null, Gson moves on to its other registered factories.
            if (null != typeAdapter)
                return typeAdapter;
        }
        return null;
    }
}
