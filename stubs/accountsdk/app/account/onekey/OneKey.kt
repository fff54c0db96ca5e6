// Stand-in for the mobile sign-in SDK's one-key (carrier number) sign-in. No carrier can be asked
// here: the number is never known, and a one-key sign-in answers an error.
package app.account.onekey

import android.content.Context

abstract class OneKeyCallbackBase(@JvmField val context: Context?) {
    abstract fun onSuccess(passportUserId: Long)
    abstract fun onError(error: Int, msg: String?)
}
