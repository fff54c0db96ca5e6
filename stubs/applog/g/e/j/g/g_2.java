// Stand-in for the analytics SDK's network client holder: a the client (the placeholder d_2 until
// e(client) sets the app's).
package g.e.j.g;

public final class g_2 {
    public static volatile Object a = new d_2();

    private g_2() {
    }

    public static void e(Object client) {
        a = client;
    }
}
