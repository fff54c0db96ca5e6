// Stand-in for the APM SDK's init config and its builder b_2 (obfuscated field names: i the
// block detection config, h the trace config, the rest sampling switches and intervals).
package g.e.c.c0;

public class b {
    public final b_2 builder;

    public b(b_2 builder) {
        this.builder = builder;
    }

    public static class b_2 {
        public Object i;
        public boolean d;
        public int a;
        public int e;
        public long f;
        public boolean b;
        public long c;
        public boolean g;
        public a_2 h;

        public b_2(Object unused) {
        }
    }
}
