/*
 * Chainable setters for a string id and a position, each returning the builder.
 */
package app.ui.model;

public interface ModelBuilder {
    ModelBuilder setStringId(CharSequence id);
    ModelBuilder setPosition(int position);
}
