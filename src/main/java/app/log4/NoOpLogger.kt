/*
 * Both overrides of b have empty bodies, so calls through it do nothing.
 */
package app.log4

import g.e.j.a.b

class NoOpLogger: b {
    override fun a(message: String, e: Throwable) {
    }

    override fun b(message: String) {
    }
}
