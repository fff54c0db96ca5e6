// Stand-in for the mobile sign-in SDK's answers: a response (its error code and message, and its
// data) and the data of a sent code and of a sign-in. Sign-in can't be had here: BdAccountApiImpl
// hands the calls to the backend stand-in.
package app.account.api.response

open class Response<T>(
    @JvmField val success: Boolean,
    @JvmField val errorCode: Int,
    @JvmField val errorMsg: String,
    @JvmField val data: T
)

typealias Response2<T> = Response<T>
