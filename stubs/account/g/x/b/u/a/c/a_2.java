// Stand-in for the sign-in SDK's common parameter type, under which those parameters are registered.
package g.x.b.u.a.c;

public interface a_2 {
}
