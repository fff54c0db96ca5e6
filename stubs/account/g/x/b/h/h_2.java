// Stand-in for the sign-in SDK's token service, made from the app's configuration.
package g.x.b.h;

public class h_2 {
    public final k_2.Config config;

    public h_2(k_2.Config config) {
        this.config = config;
    }
}
