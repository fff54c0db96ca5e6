package app.rpc.invoke.serialize;

/**
 * What a converter reads a response from: the body and the type to read it into.
 */
public interface ConverterContext {
}
