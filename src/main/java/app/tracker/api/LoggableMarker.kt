/*
 * Empty interface that only extends Marker, adding no members.
 */
package app.tracker.api

interface LoggableMarker : Marker
