/*
 * Declares a class with no body, fields, or methods of its own.
 */
package app.stub2

class EmptyStubQ
