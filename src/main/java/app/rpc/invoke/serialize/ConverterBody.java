package app.rpc.invoke.serialize;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One body part of a request: the object, the Gson that writes it and its declared type. name is
 * the part name in a multipart request.
 */
public class ConverterBody {
    public final String name;
    public final Gson gson;
    public final Object body;
    public final Type type;

    public ConverterBody(String name, Gson gson, Object body, Type type) {
        this.name = name;
        this.gson = gson;
        this.body = body;
        this.type = type;
    }
}
