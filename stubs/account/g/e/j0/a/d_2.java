// Stand-in for the sign-in SDK's answer callback: e on an error code, f on success.
package g.e.j0.a;

public abstract class d_2<T> {
    public abstract void e(T response, int errorCode);

    public abstract void f(T response);
}
