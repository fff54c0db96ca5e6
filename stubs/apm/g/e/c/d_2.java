// Stand-in for the APM SDK's Apm singleton (a_2.a is the instance).
package g.e.c;

public class d_2 {
    public static final class a_2 {
        public static final d_2 a = new d_2();
    }
}
