// Stand-in for the Lighten image SDK's bitmap processor type (obfuscated name): a step a request
// runs on the loaded bitmap.
package g.e.v.a.n;

public interface g_2 {
}
