/*
 * ValueExtractor that ignores the supplied user cache map and always returns the UserMapConsumer
 * given at construction.
 */
package app.im.value.impl;

import java.util.Map;

public final class FieldValueProvider implements ValueExtractor {

    public final UserMapConsumer source;

    @Override
    public final Object extract(Map userCache) {
        return source;
    }

    public FieldValueProvider(UserMapConsumer source) {
        this.source = source;
    }
}
