/*
 * Declares a class implementing Factory that adds no members of its own.
 */
package app.util.holder

import app.gecko.sdk.init.Factory

class OfflineInitializer : Factory
