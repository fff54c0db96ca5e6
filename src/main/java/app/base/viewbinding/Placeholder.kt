/*
 * Declares an empty class with no members, fields or behaviour.
 */
package app.base.viewbinding

class Placeholder
