/*
 * Stateless Holder implementation shared as a single INSTANCE singleton.
 */
package app.util.holder;

import app.base.Holder;

public final class DefaultHolder implements Holder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

}
