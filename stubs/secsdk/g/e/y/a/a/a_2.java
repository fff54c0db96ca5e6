// Stand-in for the security SDK's config (obfuscated names: a_3(aid, license) starts a builder, o
// the built options handed to its loader).
package g.e.y.a.a;

import device.identity.c0;

public class a_2 {
    public final c0 o;

    public a_2(c0 builder, Object unused) {
        this.o = builder;
    }

    public static c0 a_3(String appId, String license) {
        return new c0(appId, license);
    }
}
