/*
 * Empty placeholder class with no members, state, or behavior.
 */
package app.stub.nested

class EmptyStubR
