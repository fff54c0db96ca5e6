/*
 * One name-value pair, used for both request and response headers; toString gives "name: value".
 */
package app.rpc.network.client;

/**
 * One HTTP header.
 */
public class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
