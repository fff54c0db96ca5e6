package im.client;

import app.im.core.listener.l_2;

/**
 * Has no fields, so the single shared INSTANCE can be reused everywhere.
 */
public final class EmptyParams implements l_2 {
    public static final EmptyParams INSTANCE = new EmptyParams();
}
