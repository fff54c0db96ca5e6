// Stand-in for the analytics SDK's placeholder network client, in place until the app sets its
// own.
package g.e.j.g;

public class d_2 {
}
