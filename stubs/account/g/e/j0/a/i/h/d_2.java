// Stand-in for the sign-in SDK's answer of a logout: whether it went through and its error.
package g.e.j0.a.i.h;

public class d_2 {
    public final boolean success;
    public final int error;
    public final String errorMsg;

    public d_2(boolean success, int error, String errorMsg) {
        this.success = success;
        this.error = error;
        this.errorMsg = errorMsg;
    }
}
