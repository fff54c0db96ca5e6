/*
 * A Gson factory that claims only types whose raw class is a Collection. For any other type it
 * returns null, so Gson moves on to its other factories. For a claimed type it resolves the
 * element type, takes that type's adapter and a constructor for the concrete collection, and
 * builds one adapter from them. Writing hands each element to the element adapter, and reading
 * fills a collection made by the constructor.
 */
package com.zalvolia.android.ecp.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads collections leniently: a null or a value that is not an array becomes an empty
 * collection, and null elements are left out. Collections are written as arrays.
 */
class SafeCollectionTypeAdapterFactory(private val constructorConstructor: ConstructorConstructor) : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!Collection::class.java.isAssignableFrom(type.rawType)) {
            return null
        }
        val elementType = `$Gson$Types`.getCollectionElementType(type.type, type.rawType)
        val elementAdapter = gson.getAdapter(TypeToken.get(elementType))
        val constructor = constructorConstructor.get(type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                // A null collection is written as JSON null rather than as an empty array.
                if (value == null) {
                    out.nullValue()
                    return
                }
                out.beginArray()
                for (element in value as Collection<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (elementAdapter as TypeAdapter<Any?>).write(out, element)
                }
                out.endArray()
            }

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T {
                val collection = constructor.construct() as MutableCollection<Any?>
                // Any other token, such as null, an object or a string, is skipped whole so the
                // reader moves to the next value. The result is then an empty collection.
                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                    reader.skipValue()
                    return collection as T
                }
                reader.beginArray()
                while (reader.hasNext()) {
                    val element = elementAdapter.read(reader)
                    // Null elements are dropped, so [1, null, 2] reads as two elements.
                    if (element != null) {
                        collection.add(element)
                    }
                }
                reader.endArray()
                return collection as T
            }
        }
    }
}
