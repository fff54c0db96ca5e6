// Stand-in for the settings SDK's AB version service (obfuscated name as the app calls it): told
// the experiment version tag of fetched settings.
package g.e.b0.a.b.e;

public interface d_2 {
    void a(String tag);
}
