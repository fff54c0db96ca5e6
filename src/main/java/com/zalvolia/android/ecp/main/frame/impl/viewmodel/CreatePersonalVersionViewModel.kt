/*
 * Creates a personal role with the given name, then pulls app frame info, and publishes Loading
 * followed by Success or Fail through result. Both callback-based calls are wrapped in
 * suspendCancellableCoroutine, so they run in sequence inside one coroutine. That coroutine is
 * kept in createJob, and cancelling it stops the wait at whichever step is pending.
 */
package com.zalvolia.android.ecp.main.frame.impl.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvolia.android.ecp.im.api.IMApi
import com.zalvolia.android.ecp.model.CreatePersonRoleReq
import com.zalvolia.android.ecp.userinfo.PullScene
import com.zalvolia.android.ecp.userinfo.UserinfoManagerDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.frame.viewmodel.creategroup.CreatePersonalRoleCallback
import app.frame.viewmodel.creategroup.PullFrameCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class CreatePersonalVersionViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<CreateResultEnum>()
    val result: LiveData<CreateResultEnum> = mutableResult

    /** The running creation, which cancelling the loading dialog cancels. */
    @JvmField
    var createJob: Job? = null

    fun createPersonalVersion(name: String) {
        createJob = viewModelScope.launch {
            // postValue hands the value to the main thread, and posts made before it is dispatched
            // can merge, so an observer may see only the latest state.
            mutableResult.postValue(CreateResultEnum.Loading)
            // Suspends until CreatePersonalRoleCallback resumes the continuation; the user-info pull
            // starts only after creation reports true.
            val createDone: Boolean = suspendCancellableCoroutine<Boolean> { continuation ->
                val req = CreatePersonRoleReq()
                req.name = name
                IMApi.IMApiHelper.getAccountService().createPersonRole(req, CreatePersonalRoleCallback(continuation))
            }
            //创建个人版之后，创建失败
            if (!createDone) {
                mutableResult.postValue(CreateResultEnum.Fail)
                return@launch
            }

            //拉取完成之后再通知结果
            val pullDone: Boolean = suspendCancellableCoroutine { continuation ->
                UserinfoManagerDelegate.pullAppFrameInfo(PullScene.CREATE_PERSONAL_ROLE,
                    PullFrameCallback(continuation)
                )
            }
            // A failed pull also reports Fail, so observers cannot tell which step failed.
            if(pullDone){
                mutableResult.postValue(CreateResultEnum.Success)
            }else{
                mutableResult.postValue(CreateResultEnum.Fail)
            }
        }
    }
}
