// Stand-in for the one-key sign-in service and its registry (see app.account.onekey).
package app.account.onekey.api

import app.account.onekey.OneKeyCallbackBase
import app.account.onekey.service.OneKeyListener

interface OneKeyService {
    fun preGet(listener: OneKeyListener)
    fun login(callback: OneKeyCallbackBase)
}
