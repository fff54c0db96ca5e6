/*
 * Holds the password screen's observable state: the login outcome, which PwdLoginCallback fills
 * in, and the button status set through postPwdButtonStatus.
 */
package app.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.livedata.emit
import com.zalvolia.android.ecp.login.viewmodel.PwdButtonStatus

class PwdInputViewModel : ViewModel() {
    var pwdLoginResult = MutableLiveData<PwdLoginResult>()
    var pwdButtonStatus = MutableLiveData<PwdButtonStatus>()

    /**
     * updates pwd button status
     * @param status PwdButtonStatus
     */
    fun postPwdButtonStatus(status: PwdButtonStatus) {
        pwdButtonStatus.emit(status)
    }
}
