// Stand-in for the sign-in SDK's ResponseHeader: one header of a response, as hooks see it.
package passport.core;

public class ResponseHeader {
    public final String name;
    public final String value;

    public ResponseHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
