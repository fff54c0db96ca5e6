// Stand-in for the APM SDK's match condition: whether an item matches a target.
package apm.foundation.util;

public interface MatchCondition<L, O> {
    boolean matches(L item, O target);
}
