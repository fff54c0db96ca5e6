/*
 * Runnable that loads the teacher's subject list: run builds an empty TeacherGetSubjectsReq, wraps
 * the stored ResultCallback in a SubjectListCallback and sends both to the class-management
 * service's getTeacherSubjects. Either PatchProxy check reporting isSupported stops the request
 * from being sent.
 */
package app.classmanagement.gradesubject;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi;
import com.zalvolia.android.ecp.clazz.model.TeacherGetSubjectsReq;

public final class SubjectsLoadTask implements Runnable {
    /**
     * Wrapped in a new SubjectListCallback on each run; set once by the constructor.
     */
    public final ResultCallback presenter;

    @Override
    public final void run() {
        ResultCallback resultCallback = this.presenter;
        if (!PatchProxy.proxy(new Object[]{resultCallback}, null, null, true, 5186).isSupported) {
            TeacherGetSubjectsReq req = new TeacherGetSubjectsReq();
            SubjectListCallback callback = new SubjectListCallback(resultCallback);
            if (!PatchProxy.proxy(new Object[]{req, callback}, null, null, true, 5789).isSupported) {
                IClassManagementApi.ClassManagementUtils.getClassManagementService().getTeacherSubjects(req, callback);
            }
        }
    }

    public SubjectsLoadTask(ResultCallback resultCallback) {
        this.presenter = resultCallback;
    }
}
