/*
 * Reflection helpers around java.lang.reflect.Type: structural equality of type trees, cached
 * creation of objects from a class name, and a value-based ParameterizedType. canonicalType swaps
 * any other ParameterizedType for ParameterizedTypeImpl, whose constructor canonicalizes its
 * owner, raw type and arguments and whose equals runs typesEqual. instantiate and the static
 * classCache are shared by all threads; a lookup reads the cache first and loads a class only
 * inside a block synchronized on the cache.
 */
package com.bytedance.rpc.internal;

import android.util.Log;

import app.rpc.invoke.util.CharSequenceUtils;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

public class TypeUtils {
    /**
     * Equal only when both sides are the same kind of Type with equal parts; a null a with a
     * non-null b reaches the final return false. For Class it defers to Class.equals, so
     * List.class against a ParameterizedType for List<String> is false.
     */
    public static boolean typesEqual(Type a, Type b) {
        if (a == b) return true;

        if (a instanceof Class) {
            return a.equals(b);
        }

        if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) return false;
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // The owner is compared null-tolerantly because top-level types have none; arguments
            // use each element's equals, so a reflected List<String> equals a
            // ParameterizedTypeImpl for List<String>.
            return Objects.equals(pa.getOwnerType(), pb.getOwnerType())
                    && pa.getRawType().equals(pb.getRawType())
                    && Arrays.equals(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        }

        if (a instanceof GenericArrayType) {
            if (!(b instanceof GenericArrayType)) return false;
            GenericArrayType ga = (GenericArrayType) a;
            GenericArrayType gb = (GenericArrayType) b;
            return typesEqual(ga.getGenericComponentType(), gb.getGenericComponentType());
        }

        if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) return false;
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return Arrays.equals(wa.getUpperBounds(), wb.getUpperBounds())
                    && Arrays.equals(wa.getLowerBounds(), wb.getLowerBounds());
        }

        if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) return false;
            TypeVariable va = (TypeVariable) a;
            TypeVariable vb = (TypeVariable) b;
            // Type variables match only when declared by the very same generic declaration and
            // sharing a name, so T of List and T of Map differ.
            return va.getGenericDeclaration() == vb.getGenericDeclaration()
                    && va.getName().equals(vb.getName());
        }
        return false;
    }

    /**
     * A name that fails to load is stored with a null class; instantiate checks containsKey before
     * loading, so while that entry stays cached the name is not looked up again.
     */
    public static Map<String, Class<?>> classCache = new LruMap<>(8, 16);

    /**
     * Returns a new instance from the class's no-arg constructor, or null when the name is empty,
     * equals "null" in any case, cannot be loaded or cannot be instantiated; those failures are
     * printed, not thrown.
     */
    public static Object instantiate(String instanceCls) {
        Class cls = null;
        if (!CharSequenceUtils.isEmpty(instanceCls) && !"null".equalsIgnoreCase(instanceCls.toString())) {
            if (classCache.containsKey(instanceCls)) {
                cls = classCache.get(instanceCls);
            }
            if (cls == null) {
                // The cache is re-read under the lock so two threads that miss at once load and
                // store the class only once.
                synchronized (classCache) {
                    cls = classCache.get(instanceCls);
                    Log.i("TypeUtils", cls == null ? "null" : cls.toString());
                    if (cls == null && !classCache.containsKey(instanceCls)) {
                        try {
                            cls = Class.forName(instanceCls);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        classCache.put(instanceCls, cls);
                    }
                }
            }
        }
        Object target = null;
        if (cls != null) {
            try {
                // Needs an accessible no-argument constructor; an exception thrown by that
                // constructor itself is not caught here.
                target = cls.newInstance();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return target;

    }

    /**
     * Only foreign ParameterizedType values are wrapped; classes, wildcards, type variables and
     * generic arrays come back unchanged, even when they contain parameterized types.
     */
    public static Type canonicalType(Type type) {
        if (type instanceof ParameterizedType
                && !(type instanceof ParameterizedTypeImpl)) {
            ParameterizedType p = (ParameterizedType) type;
            return new ParameterizedTypeImpl(p.getOwnerType(),
                    p.getRawType(), p.getActualTypeArguments());
        }

        return type;
    }

    /**
     * Class.getName gives binary names, e.g. "java.util.Map$Entry" for a nested class and
     * "[Ljava.lang.String;" for String[].
     */
    public static String typeName(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    public final static class ParameterizedTypeImpl implements ParameterizedType, Serializable {

        private static final long serialVersionUID = 0;

        private final Type mOwnerType;
        private final Type mRawType;
        private final Type[] mTypeArguments;

        public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
            mOwnerType = (ownerType == null) ? null : canonicalType(ownerType);
            mRawType = canonicalType(rawType);
            // Copies the arguments before canonicalizing them in place, so the caller's array is
            // never changed and later edits to it have no effect.
            this.mTypeArguments = typeArguments.clone();
            for (int t = 0, length = this.mTypeArguments.length; t < length; t++) {
                this.mTypeArguments[t] = canonicalType(this.mTypeArguments[t]);
            }
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ParameterizedType
                    && typesEqual(this, (ParameterizedType) other);
        }

        @Override
        public Type[] getActualTypeArguments() {
            return mTypeArguments.clone();
        }

        @Override
        public Type getOwnerType() {
            return mOwnerType;
        }

        @Override
        public Type getRawType() {
            return mRawType;
        }

        @Override
        public int hashCode() {
            // Mixes the same three parts that equals compares, so two equal ParameterizedTypeImpl
            // values give the same hash.
            return Arrays.hashCode(mTypeArguments)
                    ^ mRawType.hashCode()
                    ^ Objects.hashCode(mOwnerType);
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder((mTypeArguments.length + 1) * 30);
            stringBuilder.append(typeName(mRawType));

            if (mTypeArguments.length == 0) {
                return stringBuilder.toString();
            }

            // The owner type is left out; e.g. raw List with String and Integer prints
            // "java.util.List<java.lang.String, java.lang.Integer>".
            stringBuilder.append("<").append(typeName(mTypeArguments[0]));
            for (int i = 1; i < mTypeArguments.length; i++) {
                stringBuilder.append(", ").append(typeName(mTypeArguments[i]));
            }

            return stringBuilder.append(">").toString();
        }
    }
}
