// Stand-in for one of the PDF view library's listener types; the stand-in view tells it nothing.
package g.k.a.a.i;

public interface k_2 {
}
