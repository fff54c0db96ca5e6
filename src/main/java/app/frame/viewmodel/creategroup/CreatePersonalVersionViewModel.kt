/*
 * Holds the personal-version creation result as LiveData, written through mutableResult and read
 * through result, along with the creating coroutine's job.
 */
package app.frame.viewmodel.creategroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalvolia.android.ecp.main.frame.impl.viewmodel.CreateResultEnum
import kotlinx.coroutines.Job

class CreatePersonalVersionViewModel : ViewModel() {

    val mutableResult = MutableLiveData<CreateResultEnum>()
    val result: LiveData<CreateResultEnum> = mutableResult
    var job: Job? = null
}
