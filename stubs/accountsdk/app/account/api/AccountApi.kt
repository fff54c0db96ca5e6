// Stand-in for the mobile sign-in SDK's account API. Sign-in can't be had here: BdAccountApiImpl
// sends each call to the sign-in endpoints of the backend stand-in (on the app's own host, as the
// app's RPC resolves it) and answers on the main thread. Cookies the answers set (the session) go
// to the process's cookie handler, which the app's RPC calls send on.
package app.account.api

import android.os.Handler
import android.os.Looper
import app.account.api.mobile.LogListener
import app.account.api.mobile.MobileCheckResult
import app.account.api.response.Response
import app.account.callback.AccountLoginCallback
import app.account.callback.LoginCallbackBase
import app.account.callback.SendCodeCallbackBase
import app.account.callback.SetPasswordCallback
import app.account.model.login.ApiDialogResult
import app.account.model.login.LoginData
import app.account.model.login.UserInfo
import app.account.model.password.PasswordApi.SetPasswordData
import com.bytedance.edu.config.api.appcontext.AppConfigDelegate
import com.bytedance.ttnet.TTNetInit
import com.zalvolia.android.ecp.network.api.AppNetConstDel
import g.e.j0.a.l.f_2
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

interface AccountApi {
    fun sendCode(
        mobile: String?, type: Int, unbind: Int, oldMobile: String?, checkRegister: Int, scene: Int,
        ticket: String?, extra: String?, riskInfo: Map<String, String>?, callback: SendCodeCallbackBase?
    )
}

interface BdAccountApi : AccountApi {
    fun checkMobileRegister(mobile: String?, listener: LogListener<MobileCheckResult>?)
    fun loginByAccount(mobile: String?, password: String?, captcha: String?, callback: AccountLoginCallback?)
    fun loginByPhoneCode(mobile: String?, code: String?, captcha: String?, callback: LoginCallbackBase?)
    fun setPassword(password: String?, ticket: String?, callback: SetPasswordCallback?)
}

class BdAccountApiImpl : BdAccountApi {
    private val main = Handler(Looper.getMainLooper())

    override fun sendCode(
        mobile: String?, type: Int, unbind: Int, oldMobile: String?, checkRegister: Int, scene: Int,
        ticket: String?, extra: String?, riskInfo: Map<String, String>?, callback: SendCodeCallbackBase?
    ) {
        post("/passport/mobile/send_code/", JSONObject().put("mobile", mobile).put("type", type)) { answer, code, message ->
            val data = answer.optJSONObject("data") ?: JSONObject()
            val response = Response(code == 0, code, message, ApiDialogResult(answer.optString("message"), data.optInt("retry_time")))
            if (code == 0) callback?.onSuccess(response) else callback?.onError(response, code)
        }
    }

    override fun loginByPhoneCode(mobile: String?, code: String?, captcha: String?, callback: LoginCallbackBase?) {
        post("/passport/mobile/sms_login/", JSONObject().put("mobile", mobile).put("code", code)) { answer, error, message ->
            val data = answer.optJSONObject("data") ?: JSONObject()
            val response = Response(error == 0, error, message, LoginData(answer.optString("message"), UserInfo(data.optLong("user_id")), answer))
            if (error == 0) {
                f_2.m(AppConfigDelegate.getContext()).save(data.optLong("user_id"), data.optString("session_key"), data.optString("mobile"))
                callback?.onSuccess(response)
            } else {
                callback?.onError(response, error)
            }
        }
    }

    override fun loginByAccount(mobile: String?, password: String?, captcha: String?, callback: AccountLoginCallback?) {
        post("/passport/user/login/", JSONObject().put("mobile", mobile).put("password", password)) { answer, error, message ->
            val data = answer.optJSONObject("data") ?: JSONObject()
            val response = Response(error == 0, error, message, LoginData(answer.optString("message"), UserInfo(data.optLong("user_id")), answer))
            if (error == 0) {
                f_2.m(AppConfigDelegate.getContext()).save(data.optLong("user_id"), data.optString("session_key"), data.optString("mobile"))
                callback?.onLoginSuccess(response)
            } else {
                callback?.onLoginFail(response, error)
            }
        }
    }

    override fun checkMobileRegister(mobile: String?, listener: LogListener<MobileCheckResult>?) {
    }

    override fun setPassword(password: String?, ticket: String?, callback: SetPasswordCallback?) {
        post("/passport/password/set/", JSONObject().put("password", password)) { _, error, message ->
            val response = Response(error == 0, error, message, SetPasswordData())
            if (error == 0) callback?.onSuccess(response) else callback?.onError(response, error)
        }
    }

    /** Posts body to path off the main thread; answers (json, error code, message) on it. */
    private fun post(path: String, body: JSONObject, answer: (JSONObject, Int, String) -> Unit) {
        val url = TTNetInit.resolveUrl(AppNetConstDel.getBaseUrl().trimEnd('/') + path)
        thread(name = "passport") {
            var json: JSONObject
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
                json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            } catch (e: Exception) {
                json = JSONObject().put("message", "error").put("data", JSONObject().put("error_code", -1).put("description", e.toString()))
            }
            val data = json.optJSONObject("data") ?: JSONObject()
            val error = if (json.optString("message") == "success") 0 else data.optInt("error_code", -1)
            main.post { answer(json, error, data.optString("description")) }
        }
    }
}
