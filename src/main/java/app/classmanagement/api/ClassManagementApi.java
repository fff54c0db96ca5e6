/*
 * Declares the class-management RPC endpoints as annotated interface methods. Each method names an
 * HTTP verb and path in @RpcOperation, sets @UseCommonParams(true) and uses JSON serialization.
 * Most methods return their response type directly from the call. getTeacherGrades and
 * getTeacherSubjects return nothing and deliver the response through an RpcCallback instead. The
 * paths cover teacher and parent class management, task listing and top entries, task-record top
 * entries and statistics, and receiver task-record queries.
 */
package app.classmanagement.api;

import com.bytedance.rpc.serialize.SerializeType;
import com.zalvolia.android.ecp.clazz.model.CheckReceiverTaskRecordExistenceReq;
import com.zalvolia.android.ecp.clazz.model.CheckReceiverTaskRecordExistenceResp;
import com.zalvolia.android.ecp.clazz.model.CheckTaskExistenceReq;
import com.zalvolia.android.ecp.clazz.model.CheckTaskExistenceResp;
import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountReq;
import com.zalvolia.android.ecp.clazz.model.GetLatestReceiverTaskRecordCountResp;
import com.zalvolia.android.ecp.clazz.model.GetReceiverTaskRecordsReq;
import com.zalvolia.android.ecp.clazz.model.GetReceiverTaskRecordsResp;
import com.zalvolia.android.ecp.clazz.model.GetReceiverUnconfirmedTaskRecordCountReq;
import com.zalvolia.android.ecp.clazz.model.GetReceiverUnconfirmedTaskRecordCountResp;
import com.zalvolia.android.ecp.clazz.model.GetTasksReq;
import com.zalvolia.android.ecp.clazz.model.GetTasksResp;
import com.zalvolia.android.ecp.clazz.model.GetTopTaskRecordsReq;
import com.zalvolia.android.ecp.clazz.model.GetTopTaskRecordsResp;
import com.zalvolia.android.ecp.clazz.model.GetTopTasksReq;
import com.zalvolia.android.ecp.clazz.model.GetTopTasksResp;
import com.zalvolia.android.ecp.clazz.model.MGetTaskRecordStatReq;
import com.zalvolia.android.ecp.clazz.model.MGetTaskRecordStatResp;
import com.zalvolia.android.ecp.clazz.model.ParentGetClassDetailReq;
import com.zalvolia.android.ecp.clazz.model.ParentGetClassDetailResp;
import com.zalvolia.android.ecp.clazz.model.ParentGetClassMemberReq;
import com.zalvolia.android.ecp.clazz.model.ParentGetClassMemberResp;
import com.zalvolia.android.ecp.clazz.model.ParentGetMyClassReq;
import com.zalvolia.android.ecp.clazz.model.ParentGetMyClassResp;
import com.zalvolia.android.ecp.clazz.model.ParentLeaveClassReq;
import com.zalvolia.android.ecp.clazz.model.ParentLeaveClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherCreateInterestClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherDismissClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherDismissClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassDetailReq;
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassDetailResp;
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberReq;
import com.zalvolia.android.ecp.clazz.model.TeacherGetClassMemberResp;
import com.zalvolia.android.ecp.clazz.model.TeacherGetGradesReq;
import com.zalvolia.android.ecp.clazz.model.TeacherGetGradesResp;
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherGetMyClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherGetSubjectsReq;
import com.zalvolia.android.ecp.clazz.model.TeacherGetSubjectsResp;
import com.zalvolia.android.ecp.clazz.model.TeacherLeaveClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherLeaveClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberReq;
import com.zalvolia.android.ecp.clazz.model.TeacherMAddClassMemberResp;
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberReq;
import com.zalvolia.android.ecp.clazz.model.TeacherMRemoveClassMemberResp;
import com.zalvolia.android.ecp.clazz.model.TeacherModifyClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherModifyClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherTransferAndLeaveClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherTransferAndLeaveClassResp;
import com.zalvolia.android.ecp.clazz.model.TeacherTransferClassReq;
import com.zalvolia.android.ecp.clazz.model.TeacherTransferClassResp;
import com.zalvolia.android.ecp.clazz.model.TopTaskRecordReq;
import com.zalvolia.android.ecp.clazz.model.TopTaskRecordResp;
import com.zalvolia.android.ecp.clazz.model.TopTaskReq;
import com.zalvolia.android.ecp.clazz.model.TopTaskResp;
import com.zalvolia.android.ecp.clazz.model.UntopTaskRecordReq;
import com.zalvolia.android.ecp.clazz.model.UntopTaskRecordResp;
import com.zalvolia.android.ecp.clazz.model.UntopTaskReq;
import com.zalvolia.android.ecp.clazz.model.UntopTaskResp;

import app.rpc.invoke.annotation.RpcOperation;
import app.rpc.invoke.annotation.UseCommonParams;
import app.rpc.invoke.annotation.SerializeAnnotation;
import app.rpc.invoke.callback.RpcCallback;

public interface ClassManagementApi
{
    /**
     * Creates a top entry for a task; untopTask removes it through the matching task/top/delete
     * path, and getTopTasks lists the current entries.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/task/top/create")
    @SerializeAnnotation(SerializeType.JSON)
    TopTaskResp createTopTask(TopTaskReq param);

    /**
     * Does both steps in one call; transferClass and leaveClassAsTeacher each do only one of them.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/transfer-and-leave")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherTransferAndLeaveClassResp transferAndLeaveClass(TeacherTransferAndLeaveClassReq teacherTransferAndLeaveClassReq);

    /**
     * Shares its path with addClassMembers; here the GET verb lists the members, while POST on the
     * same path adds them.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/teacher/class/member")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherGetClassMemberResp getTeacherClassMembers(TeacherGetClassMemberReq teacherGetClassMemberReq);

    /**
     * This is the only POST on the bare teacher/class path; an existing class is changed through
     * modifyClass on teacher/class/modify.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherCreateInterestClassResp createInterestClass(TeacherCreateInterestClassReq teacherCreateInterestClassReq);

    /**
     * Parent counterpart of teacherGetMyClassSync; the parent and teacher endpoints each have
     * their own request and response types.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/parent/class/my")
    @SerializeAnnotation(SerializeType.JSON)
    ParentGetMyClassResp getParentMyClass(ParentGetMyClassReq parentGetMyClassReq);

    /**
     * Lists the top entries for task records; createTopTaskRecord adds them and untopTaskRecord
     * removes them.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/task-record/top/list")
    @SerializeAnnotation(SerializeType.JSON)
    GetTopTaskRecordsResp getTopTaskRecords(GetTopTaskRecordsReq param);

    /**
     * Adds members with a POST on the member path; removal is not a DELETE on this path but a POST
     * to member/remove.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/member")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherMAddClassMemberResp addClassMembers(TeacherMAddClassMemberReq param);

    /**
     * Callback form: the method returns nothing and the TeacherGetGradesResp reaches the
     * RpcCallback. The annotation order differs from most methods here, but Java gives it no
     * effect.
     */
    @RpcOperation("$GET /api/v1/class-management/teacher/grades")
    @UseCommonParams(true)
    @SerializeAnnotation(SerializeType.JSON)
    void getTeacherGrades(TeacherGetGradesReq param, RpcCallback<TeacherGetGradesResp> rpcCallback);

    /**
     * Fetches task-record statistics in a single call through the stat/batch path.
     */
    @RpcOperation("$GET /api/v1/class-management/task-record/stat/batch")
    @UseCommonParams(true)
    @SerializeAnnotation(SerializeType.JSON)
    MGetTaskRecordStatResp getTaskRecordStats(MGetTaskRecordStatReq param);

    /**
     * Edits an existing class; a new class is created with createInterestClass instead.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/modify")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherModifyClassResp modifyClass(TeacherModifyClassReq teacherModifyClassReq);

    /**
     * Lists the receiver's task records; the receiver/task-record paths also provide an existence
     * check and two counts.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/receiver/task-record/list")
    @SerializeAnnotation(SerializeType.JSON)
    GetReceiverTaskRecordsResp getReceiverTaskRecords(GetReceiverTaskRecordsReq param);

    /**
     * Parent-side leave; teachers leave through leaveClassAsTeacher or transferAndLeaveClass on
     * teacher paths.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/parent/class/leave")
    @SerializeAnnotation(SerializeType.JSON)
    ParentLeaveClassResp leaveClassAsParent(ParentLeaveClassReq parentLeaveClassReq);

    /**
     * Removes a task record's top entry made by createTopTaskRecord; like the other removals here,
     * it is a POST to a delete path.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/task-record/top/delete")
    @SerializeAnnotation(SerializeType.JSON)
    UntopTaskRecordResp untopTaskRecord(UntopTaskRecordReq untopTaskRecordReq);

    /**
     * Parent-side member list; getTeacherClassMembers reads the teacher path with separate types.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/parent/class/member")
    @SerializeAnnotation(SerializeType.JSON)
    ParentGetClassMemberResp getParentClassMembers(ParentGetClassMemberReq parentGetClassMemberReq);

    /**
     * Removes a task's top entry made by createTopTask, using a POST rather than a DELETE verb.
     */
    @RpcOperation("$POST /api/v1/class-management/task/top/delete")
    @UseCommonParams(true)
    @SerializeAnnotation(SerializeType.JSON)
    UntopTaskResp untopTask(UntopTaskReq param);

    /**
     * Dismisses the whole class, unlike leaveClassAsTeacher, which posts to the leave path.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/dismiss")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherDismissClassResp dismissClass(TeacherDismissClassReq teacherDismissClassReq);

    /**
     * Parent-side class detail; getTeacherClassDetail is the teacher counterpart with its own
     * types.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/parent/class/detail")
    @SerializeAnnotation(SerializeType.JSON)
    ParentGetClassDetailResp getParentClassDetail(ParentGetClassDetailReq parentGetClassDetailReq);

    /**
     * Transfers the class without leaving it; transferAndLeaveClass combines both steps.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/transfer")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherTransferClassResp transferClass(TeacherTransferClassReq teacherTransferClassReq);

    /**
     * Existence check on the receiver task-record path; the task-level counterpart is
     * checkTaskExistence.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/receiver/task-record/check")
    @SerializeAnnotation(SerializeType.JSON)
    CheckReceiverTaskRecordExistenceResp checkReceiverTaskRecordExistence(CheckReceiverTaskRecordExistenceReq param);

    /**
     * Lists tasks on task/list; the top entries for tasks come from getTopTasks on a separate
     * path.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/task/list")
    @SerializeAnnotation(SerializeType.JSON)
    GetTasksResp getTasks(GetTasksReq getTasksReq);

    /**
     * Existence check on the task path, the task counterpart of checkReceiverTaskRecordExistence.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/task/check")
    @SerializeAnnotation(SerializeType.JSON)
    CheckTaskExistenceResp checkTaskExistence(CheckTaskExistenceReq checkTaskExistenceReq);

    /**
     * Adds a top entry for a task record, the record-level counterpart of createTopTask.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/task-record/top/create")
    @SerializeAnnotation(SerializeType.JSON)
    TopTaskRecordResp createTopTaskRecord(TopTaskRecordReq param);

    /**
     * Count on the count/unconfirmed path, next to the count/latest path used by
     * getLatestReceiverTaskRecordCount.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/receiver/task-record/count/unconfirmed")
    @SerializeAnnotation(SerializeType.JSON)
    GetReceiverUnconfirmedTaskRecordCountResp getReceiverUnconfirmedTaskRecordCount(GetReceiverUnconfirmedTaskRecordCountReq getReceiverUnconfirmedTaskRecordCountReq);

    /**
     * Returns its response directly, like every method here other than the two callback ones; the
     * parent counterpart is getParentMyClass.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/teacher/class/my")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherGetMyClassResp teacherGetMyClassSync(TeacherGetMyClassReq teacherGetMyClassReq);

    /**
     * Count on the count/latest path; its sibling count/unconfirmed is read by
     * getReceiverUnconfirmedTaskRecordCount.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/receiver/task-record/count/latest")
    @SerializeAnnotation(SerializeType.JSON)
    GetLatestReceiverTaskRecordCountResp getLatestReceiverTaskRecordCount(GetLatestReceiverTaskRecordCountReq getLatestReceiverTaskRecordCountReq);

    /**
     * Teacher-side leave; leaveClassAsParent posts to the parent path with its own types.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/leave")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherLeaveClassResp leaveClassAsTeacher(TeacherLeaveClassReq teacherLeaveClassReq);

    /**
     * Teacher-side class detail; the parent counterpart is getParentClassDetail.
     */
    @UseCommonParams(true)
    @RpcOperation("$GET /api/v1/class-management/teacher/class/detail")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherGetClassDetailResp getTeacherClassDetail(TeacherGetClassDetailReq teacherGetClassDetailReq);

    /**
     * Lists the top entries for tasks, which createTopTask adds and untopTask removes.
     */
    @RpcOperation("$GET /api/v1/class-management/task/top/list")
    @UseCommonParams(true)
    @SerializeAnnotation(SerializeType.JSON)
    GetTopTasksResp getTopTasks(GetTopTasksReq param);

    /**
     * Removes members with a POST to member/remove, whereas listing and adding use the member path
     * itself.
     */
    @UseCommonParams(true)
    @RpcOperation("$POST /api/v1/class-management/teacher/class/member/remove")
    @SerializeAnnotation(SerializeType.JSON)
    TeacherMRemoveClassMemberResp removeClassMembers(TeacherMRemoveClassMemberReq teacherMRemoveClassMemberReq);

    /**
     * The second callback-style method: the TeacherGetSubjectsResp arrives through the RpcCallback
     * rather than as a return value.
     */
    @RpcOperation("$GET /api/v1/class-management/teacher/subjects")
    @UseCommonParams(true)
    @SerializeAnnotation(SerializeType.JSON)
    void getTeacherSubjects(TeacherGetSubjectsReq param, RpcCallback<TeacherGetSubjectsResp> rpcCallback);
}
