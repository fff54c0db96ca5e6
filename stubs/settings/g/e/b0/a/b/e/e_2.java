// Stand-in for the settings SDK's logger (obfuscated names as the app calls them): a whether debug
// logging is on, e an error line.
package g.e.b0.a.b.e;

public interface e_2 {
    boolean a();

    void e(String tag, String msg);
}
