// Stand-in for the settings SDK's request service (obfuscated name as the app calls it): fetches
// the settings from the server.
package g.e.b0.a.b.e;

public interface b {
    c_2 request();
}
