// Stand-in for the sign-in SDK's token settings, made from the app's configuration.
package g.x.b.h;

public class i_2 {
    public final k_2.Config config;

    public i_2(k_2.Config config) {
        this.config = config;
    }
}
