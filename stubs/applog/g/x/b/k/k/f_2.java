// Stand-in for the analytics SDK's encryptor holder (o: none set).
package g.x.b.k.k;

public final class f_2 {
    public static volatile Object o;

    private f_2() {
    }
}
