// Stand-in for the push SDK's service holder (obfuscated in the app as g.e.f0.c_2): a holds the
// push service (o_2).
package g.e.f0;

public final class c_2 {
    public static Object a = new o_2();

    private c_2() {
    }
}
