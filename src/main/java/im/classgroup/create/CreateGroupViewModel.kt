package im.classgroup.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.livedata.SingleLiveEvent
import calendar.util.CalendarUtils
import com.zalvolia.android.ecp.contact.api.ContactsOutputItem
import com.zalvolia.android.ecp.im.api.CreateGroupType
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.ConfirmButtonStatusEnum
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.CreateGroupStatusEnum
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.SelectGroupTypeEnum
import com.zalvolia.android.ecp.im.impl.classgroup.viewmodel.createGroupJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description
 * 创建群聊 和 年级班级群 和 年级群
 */
class CreateGroupViewModel : ViewModel() {
    // 代表 选择群聊类型 状态
    val selectGroupTypeStatus = SingleLiveEvent<SelectGroupTypeEnum>()

    // 创建群聊结果 状态
    val createGroupStatus = SingleLiveEvent<CreateGroupStatusEnum>()

    // 确认按钮 状态
    val confirmButtonStatus = SingleLiveEvent<ConfirmButtonStatusEnum>()

    // toast
    val toastMessage = SingleLiveEvent<String>()

    // 已选择的联系人列表
    val selectedContacts = arrayListOf<ContactsOutputItem>()

    // 创建群聊的类型，默认 classAndGradeGroup 即 年级班级群
    var createGroupType = CreateGroupType.ClassAndGradeGroup

    // 群聊名称
    var groupName = ""

    // 年级id
    var gradeId: Long = 0

    // 班级id
    var classGroupId: Long = 0


    /**
     * Creates the group off the main thread; a failure that escapes the job is reported as Fail by
     * CreateGroupExceptionHandler.
     */
    fun createGroup() {
        viewModelScope.launch(Dispatchers.IO + CreateGroupExceptionHandler(CoroutineExceptionHandler, this)) {
            createGroupJob(this@CreateGroupViewModel)
        }
    }

    /**
     * Goes through CalendarUtils.postLiveDataValue, the same path the exception handler uses to
     * report createGroupStatus.
     */
    fun postConfirmButtonStatus(cbse: ConfirmButtonStatusEnum) {
        CalendarUtils.postLiveDataValue(confirmButtonStatus, cbse)
    }

    /**
     * Uses the same posting helper as the other status events, so selection changes reach
     * observers the same way.
     */
    fun postSelectGroupType(sgte: SelectGroupTypeEnum) {
        CalendarUtils.postLiveDataValue(selectGroupTypeStatus, sgte)
    }
}
