package app.env

import app.verify.turing.AttendeeListBinding

/**
 * The listener of the human check's events that the app hands the check's config.
 */
object EnvEventListeners : AttendeeListBinding
