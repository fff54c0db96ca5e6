package app.security

/**
 * The receiver of the security SDK's start-up calls that SlardarInitTask makes.
 */
object SecurityHelper
