// Stand-in for the PDF view library's link handler: told of a tapped link.
package g.k.a.a.h;

public interface b {
    void a(g.k.a.a.k.a_2 linkEvent);
}
