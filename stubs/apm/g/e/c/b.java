// Stand-in for the APM SDK's start work for its instance (nothing to start here).
package g.e.c;

public class b implements Runnable {
    public final d_2 apm;

    public b(d_2 apm) {
        this.apm = apm;
    }

    @Override
    public void run() {
    }
}
