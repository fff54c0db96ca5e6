// Stand-in for the sign-in SDK's account listener: q receives each account event.
package g.e.j0.a.i;

public abstract class c_2 {
    public abstract void q(b accountEvent);
}
