/*
 * Runnable that loads the teacher's grade list: run builds an empty TeacherGetGradesReq, wraps the
 * stored ResultCallback in a GradeListCallback and sends both to the class-management service's
 * getTeacherGrades. Either PatchProxy check reporting isSupported stops the request from being
 * sent.
 */
package app.classmanagement.gradesubject;

import com.bytedance.hotfix.PatchProxy;
import com.zalvolia.android.ecp.classmanagement.api.service.IClassManagementApi;
import com.zalvolia.android.ecp.clazz.model.TeacherGetGradesReq;

public final class GradesLoadTask implements Runnable {
    /**
     * Wrapped in a new GradeListCallback on each run; set once by the constructor.
     */
    public final ResultCallback presenter;

    @Override
    public final void run() {
        ResultCallback resultCallback = this.presenter;
        if (!PatchProxy.proxy(new Object[]{resultCallback}, null, null, true, 5185).isSupported) {
            TeacherGetGradesReq req = new TeacherGetGradesReq();
            GradeListCallback callback = new GradeListCallback(resultCallback);
            if (!PatchProxy.proxy(new Object[]{req, callback}, null, null, true, 5728).isSupported) {
                IClassManagementApi.ClassManagementUtils.getClassManagementService().getTeacherGrades(req, callback);
            }
        }
    }

    public GradesLoadTask(ResultCallback resultCallback) {
        this.presenter = resultCallback;
    }
}
