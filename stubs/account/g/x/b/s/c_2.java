// Stand-in for the sign-in SDK's shared-cookie configuration: b the hosts that share the session
// cookie, c whether they do, d the sync interval in ms; a() drops repeated hosts.
package g.x.b.s;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class c_2 {
    public final ArrayList<String> b = new ArrayList<>();
    public boolean c;
    public long d;

    public void a() {
        LinkedHashSet<String> hosts = new LinkedHashSet<>(b);
        b.clear();
        b.addAll(hosts);
    }
}
