/*
 * Empty interface with no members, extended by the three other marker interfaces.
 */
package app.tracker.api

interface Marker
