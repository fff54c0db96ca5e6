// Stand-in for the sign-in SDK's token event sink.
package g.x.b.h;

public class j_2 {
}
