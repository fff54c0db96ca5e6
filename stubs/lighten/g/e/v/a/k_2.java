// Stand-in for the Lighten image SDK's processor chain (obfuscated name): the steps a request runs
// on its bitmap, in order.
package g.e.v.a;

import java.util.ArrayList;
import java.util.List;

public final class k_2 {
    public final List<g.e.v.a.n.g_2> processors;

    public k_2(List<g.e.v.a.n.g_2> processors) {
        this.processors = new ArrayList<>(processors);
    }
}
