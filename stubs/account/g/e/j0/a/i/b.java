// Stand-in for the sign-in SDK's account event: a is its type (0 refresh, 1 logout, 2 session
// expired), b whether a refresh went through, c the logout scene (0 asked for by the user).
package g.e.j0.a.i;

public class b {
    public final int a;
    public final boolean b;
    public final int c;

    public b(int type, boolean success, int logoutScene) {
        a = type;
        b = success;
        c = logoutScene;
    }
}
