// Stand-in for the push SDK's process resolver: which of the app's processes this one is, from its
// name (PushUtils.getProcessName) less the package name.
package app.process;

import android.content.Context;

import app.push.util.PushUtils;

import com.bytedance.common.model.ProcessEnum;

public final class ProcessEnumResolver {
    private ProcessEnumResolver() {
    }

    public static ProcessEnum getProcessEnum(Context context) {
        String name = PushUtils.getProcessName(context);
        String packageName = context.getPackageName();
        if (name == null || name.equals(packageName)) {
            return ProcessEnum.MAIN;
        }
        for (ProcessEnum process : ProcessEnum.values()) {
            if (!process.processSuffix.isEmpty() && name.equals(packageName + process.processSuffix)) {
                return process;
            }
        }
        return ProcessEnum.OTHER;
    }
}
