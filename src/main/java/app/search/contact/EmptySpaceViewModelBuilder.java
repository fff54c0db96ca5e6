/*
 * Chainable setter contract for the empty-space model, limited to its id.
 */
package app.search.contact;

public interface EmptySpaceViewModelBuilder {
    EmptySpaceViewModelBuilder withId(CharSequence id);
}
