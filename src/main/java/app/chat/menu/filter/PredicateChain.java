/*
 * Combines several menu filters into one: accept passes a menu item and the chain's shared value
 * to each predicate in the order added, and accepts only if none of them rejects it. addPredicate
 * appends and returns the same chain, so predicates can be added in one chained expression before
 * the chain is used as a single filter.
 */
package app.chat.menu.filter;

import app.chat.menu.MessageMenu;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import menu.item.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

public class PredicateChain<T> implements MessageMenu.MenuFilter{
    public T value;
    public List<MenuFilter<? super T>> predicates;
    public PredicateChain(T value) {
       this.value=value;
       this.predicates =new ArrayList<>();
    }
    @Override
    public boolean accept(MenuItemModel m) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{m}, this, null, false, 8858);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // every predicate has to accept the item
        for (MenuFilter<? super T> predicate : predicates) {
            // Stops at the first rejection, so later predicates are not consulted; with an empty
            // list the loop does nothing and every item is accepted.
            if (!predicate.accept(m,value)) {
                return false;
            }
        }
        return true;
    }

    public PredicateChain<T> addPredicate(MenuFilter<? super T> predicate){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{predicate}, this, null, false, 8857);
        if (result.isSupported) {
            return (PredicateChain) result.result;
        }
        predicates.add(predicate);
        return this;
    }

}
