/*
 * Empty marker class; LifecycleHolders exposes one shared instance of it.
 */
package app.im.value.impl

class RequestKey
