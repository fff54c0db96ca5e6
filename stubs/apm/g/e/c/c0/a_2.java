// Stand-in for the APM SDK's launch trace config and its builder b (obfuscated names: a whether
// this is a cold start, b the longest trace in milliseconds, e the callback).
package g.e.c.c0;

public class a_2 {
    public final b builder;

    public a_2(b builder) {
        this.builder = builder;
    }

    public static class b {
        public boolean a;
        public boolean c;
        public long b;
        public boolean d;
        public Object e;

        public b(Object unused) {
        }
    }
}
