/*
 * RxEvent is an abstract Observable whose inner ObserverDisposable pairs one downstream Observer
 * with an AtomicBoolean disposed flag that starts false. onSubscribe hands the wrapper itself to
 * the downstream as its Disposable, onNext forwards values, and dispose sets the flag so
 * isDisposed reports true. Each method first consults PatchProxy.proxy with the shared
 * changeQuickRedirect field, and when the result isSupported it skips or replaces its own body.
 */
package com.zalvolia.android.ecp.calendar.impl.framework.viewmodel

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

abstract class RxEvent<V : Any>: Observable<V>() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    inner class ObserverDisposable(private val downstream: Observer<in V>):
    AtomicBoolean(false), Disposable {
        fun onSubscribe() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1955).isSupported) {
                return
            }
            downstream.onSubscribe(this)
        }

        fun onNext(v: V) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1957).isSupported) {
                return
            }
            downstream.onNext(v)
        }

        override fun isDisposed(): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1956)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return this.get()
        }

        override fun dispose() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1958).isSupported) {
                return
            }
            // compareAndSet switches the flag from false to true only once, so repeated dispose
            // calls from any thread leave it true and change nothing further.
            if (compareAndSet(false, true)) {
                return
            }
        }
    }
}
