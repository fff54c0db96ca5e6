package common.livedata

import androidx.lifecycle.MutableLiveData
import app.common.livedata.emit

/**
 * Sets the value at once on the main thread; from another thread it is posted to the main thread.
 */
fun <T> postLiveDataValue(liveData: MutableLiveData<T>, value: T) {
    liveData.emit(value)
}
