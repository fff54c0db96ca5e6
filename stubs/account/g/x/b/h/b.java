// Stand-in for the sign-in SDK's common parameters: B() is the one instance.
package g.x.b.h;

public final class b {
    private static final b instance = new b();

    public static b B() {
        return instance;
    }
}
