// Stand-in for the Gecko offline package SDK's update listener base: its callbacks are told of
// update steps, which never run here (there is no update server).
package g.e.q.i;

public abstract class a_2 {
}
