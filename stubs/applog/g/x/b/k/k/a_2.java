// Stand-in for the analytics SDK's send URL holder (a the URLs events are sent to).
package g.x.b.k.k;

public final class a_2 {
    public static volatile String[] a;

    private a_2() {
    }
}
