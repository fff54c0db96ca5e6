// Stand-in for the APM SDK's start options (obfuscated names): b whether to delay its start, a by
// how many milliseconds.
package g.e.c.t0;

public class d_2 {
    public boolean b;
    public int a;
}
