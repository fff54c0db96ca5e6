// Stand-in for the sign-in SDK's own monitor, used when the app gives one and none is registered.
package g.x.b.h;

public class f_2 implements g.e.j0.a.q.r.b {
}
