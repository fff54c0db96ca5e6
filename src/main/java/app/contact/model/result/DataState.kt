/*
 * Models a load as Success with data, Error with an exception, or Loading; out variance lets Error
 * and Loading stand for any result type.
 */
package app.contact.model.result

sealed class DataState<out R> {
    data class Success<T>(val data: T) : DataState<T>()
    /**
     */
    data class Error(val exception: Throwable) : DataState<Nothing>()
    object Loading : DataState<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
