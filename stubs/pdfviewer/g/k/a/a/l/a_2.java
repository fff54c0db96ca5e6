// Stand-in for the PDF view library's scroll handle type.
package g.k.a.a.l;

public interface a_2 {
}
