// Stand-in for the RPC library's JsonSerializeFactory: builds the Gson that writes request bodies
// and reads responses. Fields marked ExcludedField or ServerOnlyField are skipped; the adapter
// factory filler adds type adapter factories, the builder filler anything else.
package com.bytedance.rpc.serialize;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;

import com.bytedance.rpc.serialize.json.TypeAdapterFactoryContainer;

import rpc.serialize.gson.AnnotationExclusionStrategy;
import rpc.serialize.gson.GsonConfigurer;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class JsonSerializeFactory {
    public GsonConfigurer mGsonBuilderFiller;
    private AdapterFactoryFiller adapterFactoryFiller;
    private volatile Gson gson;

    public interface AdapterFactoryFiller {
        void fill(ConstructorConstructor constructorConstructor, List<TypeAdapterFactory> factories);
    }

    public void setAdapterFactoryFiller(AdapterFactoryFiller filler) {
        this.adapterFactoryFiller = filler;
        this.gson = null;
    }

    public Gson getGson() {
        Gson current = gson;
        if (current == null) {
            synchronized (this) {
                if (gson == null) {
                    GsonBuilder builder = new GsonBuilder()
                            .addSerializationExclusionStrategy(new AnnotationExclusionStrategy(false))
                            .addDeserializationExclusionStrategy(new AnnotationExclusionStrategy(false));
                    TypeAdapterFactoryContainer container = new TypeAdapterFactoryContainer();
                    if (adapterFactoryFiller != null) {
                        adapterFactoryFiller.fill(new ConstructorConstructor(
                                Collections.<Type, InstanceCreator<?>>emptyMap(), true,
                                Collections.<ReflectionAccessFilter>emptyList()), container.factories);
                    }
                    builder.registerTypeAdapterFactory(container);
                    if (mGsonBuilderFiller != null) {
                        mGsonBuilderFiller.configure(builder);
                    }
                    gson = builder.create();
                }
                current = gson;
            }
        }
        return current;
    }
}
