package app.contact.model.result

sealed class DataState<R> {
    data class Success<T>(val data: T) : DataState<T>()
    /**
     * R is invariant, so Error and Loading fit only DataState<Nothing> references.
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
