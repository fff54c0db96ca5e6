// Stand-in for the sign-in SDK's monitor service type, under which the monitor is registered.
package g.e.j0.a.q.r;

public interface b {
}
