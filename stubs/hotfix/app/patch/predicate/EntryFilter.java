// Stand-in for the hotfix SDK's entry filter: the test a patch group applies to its entries.
package app.patch.predicate;

public interface EntryFilter<T> {
    boolean apply(T entry);
}
