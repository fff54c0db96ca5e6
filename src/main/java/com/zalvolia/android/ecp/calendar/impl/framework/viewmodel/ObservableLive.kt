/*
 * Ties an RxJava subscription to an Android lifecycle. LiveObserver is at once an Observer, a
 * Disposable and a LifecycleEventObserver, so one object can both receive stream callbacks and
 * react to its LifecycleOwner, disposing itself when ON_DESTROY arrives. Each method first passes
 * its arguments and itself to PatchProxy.proxy, and when that result reports isSupported, that
 * path replaces the body below. isDisposed takes its answer from the same proxy result, and the
 * value, error, completion and lifecycle callbacks consult it before acting.
 */
package com.zalvolia.android.ecp.calendar.impl.framework.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper

/**
 * @Description RxJava生命周期管理
 */
class ObservableLive {

    /**
     * Combining the three roles lets the same instance be handed to subscribe and registered as a
     * lifecycle observer, so lifecycle events and stream events meet in one disposal state.
     */
    class LiveObserver<T : Any>: Disposable, Observer<T>, LifecycleEventObserver {
        override fun onSubscribe(d: Disposable) {
            if (!PatchProxy.proxy(arrayOf<Any?>(d), this, null, false, 1945).isSupported) {
                throw NullPointerException()
            }
        }

        override fun onNext(t: T) {
            if (PatchProxy.proxy(arrayOf<Any?>(t), this, null, false, 1947).isSupported) {
                return
            }
            if (!isDisposed()) {
                throw NullPointerException()
            }
        }

        override fun onError(e: Throwable) {
            if (PatchProxy.proxy(arrayOf<Any?>(e), this, null, false, 1943).isSupported) {
                return
            }
            // Errors end the stream, so a still-live observer disposes itself here before going
            // further.
            if (!isDisposed()) {
                dispose()
                throw NullPointerException()
            }
        }

        override fun onComplete() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 1946).isSupported) {
                return
            }
            // Completion ends the stream as well and gets the same dispose-first handling as
            // onError.
            if (!isDisposed()) {
                dispose()
                throw NullPointerException()
            }
        }

        /**
         * Only ON_DESTROY leads to disposal. Every other lifecycle event returns early, and an
         * observer that already reports disposed is left alone rather than disposed again.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (PatchProxy.proxy(arrayOf<Any?>(source, event), this, null, false, 1949).isSupported) {
                return
            }
            if (event != Lifecycle.Event.ON_DESTROY) {
                return
            }
            if (isDisposed()) {
                return
            }
            dispose()
        }

        override fun dispose() {
            if (!PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 1948).isSupported) {
                DisposableHelper.dispose(null)
                throw NullPointerException()
            }
        }

        override fun isDisposed(): Boolean {
            // The Boolean answer comes solely from the proxy result, and the cast below expects
            // that result to hold a Boolean whenever isSupported is true.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, null, false, 1944)
            if (!result.isSupported) {
                throw NullPointerException()
            }
            return result.result as Boolean
        }
    }
}
