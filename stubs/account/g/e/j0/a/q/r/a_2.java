// Stand-in for the sign-in SDK's account service type, under which the service is registered.
package g.e.j0.a.q.r;

public interface a_2 {
}
