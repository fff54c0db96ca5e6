// Stand-in for the mobile sign-in SDK's data models (see app.account.api.response.Response).
package app.account.model.login

import org.json.JSONObject

class UserInfo(@JvmField val userId: Long)

/** A sign-in's answer: its message, the signed-in user and the whole answer as sent. */
class LoginData(@JvmField val message: String, @JvmField val userInfo: UserInfo, @JvmField val rawResult: JSONObject)

typealias PwdLoginData = LoginData

/** A sent code's answer: its message and the seconds before another code may be asked for. */
class ApiDialogResult(@JvmField val message: String, @JvmField val retryDuration: Int)
