// Stand-in for the Gecko offline package SDK's shared static list, which a client's release reads;
// nothing fills it here.
package g.e.m.f;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public static final List<Object> a = new ArrayList<>();

    private a_2() {
    }
}
