// Stand-in for the sign-in SDK's token configuration: a is the token refresh interval in ms.
package g.x.b;

public class e_2 {
    public long a;
}
