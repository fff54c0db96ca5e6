// Stand-in for the analytics SDK's header values (obfuscated names): a the channel, b_3 the app's
// params for the log, f the custom user agent.
package g.x.b.k.j;

public final class r {
    public static volatile String a;
    public static volatile g.x.b.j.b b_3;
    public static volatile String f;

    private r() {
    }
}
