/*
 * Holds the create-class form state: the class name, the selected grade, subject, copied-class and
 * student ids, the initial admins, and whether grade and subject may be edited. updateButtonStatus
 * turns that state into the submit button's status. createClassAndGrade runs the request on the IO
 * dispatcher, and CreateGradeExceptionHandler posts FAIL to createResult if the request throws.
 */
package app.classmanagement.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendar.util.CalendarUtils
import com.bytedance.hotfix.PatchProxy
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.ButtonStatusEnum
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.CreateResultEnum
import com.zalvolia.android.ecp.classmanagement.impl.viewmodel.createClassAndGradeSync
import com.zalvolia.android.ecp.clazz.model.GradeInfo
import com.zalvolia.android.ecp.clazz.model.SubjectInfo
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateGradeViewModel: ViewModel() {

    /**
     * Starts as DISABLE from init and changes only through updateButtonStatus. Callers must invoke
     * that method after editing className or the id lists.
     */
    var buttonStatus = MutableLiveData<ButtonStatusEnum>()
    //创建班级的结果，成功或失败
    var createResult = MutableLiveData<CreateResultEnum>()

    //班级名称
    var nameText = MutableLiveData<String>()
    //班级邀请码
    var codeText = MutableLiveData<String>()
    //教学特色
    var hintText = MutableLiveData<String>()

    var grade: GradeInfo?= null

    var subject: SubjectInfo? = null
    // 班级名称
    var className = ""
    //设置创建的时候年级的初始选中值
    val gradeIds = mutableListOf<Long>()
    //设置创建的时候科目的初始选中值
    val subjectIds = mutableListOf<Long>()
    //设置复制创建的时候，被复制的班级ID
    val classIds = mutableListOf<Long>()
    //设置初始管理员
    val contacts = mutableListOf<ContactsOutputItem>()
    //设置只有年级的时候，指定学生ids
    val studentIds = mutableListOf<Long>()
    //年级是否可以编辑
    var gradeEnabled: Boolean = true
    //科目是否可以编辑
    var subjectEnabled: Boolean = true

    init {
        CalendarUtils.postLiveDataValue(buttonStatus, ButtonStatusEnum.DISABLE)
    }

    fun updateButtonStatus() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, null, false, 5299).isSupported) return
        // The button is disabled when the name is empty or none of the four id lists has an entry;
        // contacts do not count. Example: className "Class 1" with only studentIds = [5] gives
        // NORMAL, while an empty className gives DISABLE whatever is selected.
        if (TextUtils.isEmpty(className) || (gradeIds.isEmpty() && studentIds.isEmpty() && subjectIds.isEmpty() && classIds.isEmpty())) {
            CalendarUtils.postLiveDataValue(buttonStatus, ButtonStatusEnum.DISABLE)
        } else {
            CalendarUtils.postLiveDataValue(buttonStatus, ButtonStatusEnum.NORMAL)
        }
    }

    /**
     * Creates the class off the main thread; a failure that escapes the request posts FAIL
     * through CreateGradeExceptionHandler.
     */
    fun createClassAndGrade() {
        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared.
        // The handler is keyed with the CoroutineExceptionHandler companion, which is the key
        // coroutines look up for uncaught exceptions.
        viewModelScope.launch(Dispatchers.IO + CreateGradeExceptionHandler(CoroutineExceptionHandler, this)) {
            createClassAndGradeSync()
        }
    }
}
