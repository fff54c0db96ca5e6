/*
 * Receives either a result list or an error code with a message.
 */
package app.classmanagement.gradesubject

interface ResultCallback<T> {

    fun onSuccess(infoList: List<T>)

    fun onFail(errorCode: Int, errorMsg: String)
}
