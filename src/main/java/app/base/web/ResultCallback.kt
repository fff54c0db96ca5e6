package app.base.web

/** Callbacks of a web view's set-up. */
interface ResultCallback {
    /** Hears that a web view's set-up is done. */
    interface InitCallback
}
