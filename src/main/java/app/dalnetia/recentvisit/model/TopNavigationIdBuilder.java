/*
 * Declares a chainable withId(long) that returns the builder, so more calls can follow.
 */
package app.dalnetia.recentvisit.model;

public interface TopNavigationIdBuilder {
    TopNavigationIdBuilder withId(long id);
}
