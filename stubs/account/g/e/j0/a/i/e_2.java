// Stand-in for the sign-in SDK's account API: e logs the account out (scene names why).
package g.e.j0.a.i;

import java.util.Map;

public interface e_2 {
    void e(String scene, Map<String, String> extra, g.e.j0.a.d_2<g.e.j0.a.i.h.d_2> callback);
}
