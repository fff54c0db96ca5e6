/*
 * Turns each intercepted clipboard-service call into a numeric API id chosen by method name. It
 * then hands the call to the base class's intercept routine, labelled with this class's simple
 * name.
 */
package com.bytedance.privacy.toolkit.service.sys;

import android.annotation.TargetApi;
import android.os.Build;

import com.bytedance.privacy.toolkit.service.core.IServiceHookBase;

import java.lang.reflect.Method;

public class Clipboard extends IServiceHookBase {


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public Object invoke(Object receiver, Method method, Object[] args) throws Throwable {
        String methodName = method.getName();
        // Any method name not listed below keeps id 0.
        int apiId = 0;
        switch(methodName) {
            case "setPrimaryClip":
                apiId = 10037;
                break;
            case "getPrimaryClip":
            // Both getters fall through to the same id, so reads through either path are counted
            // as one API.
            case "getUserPrimaryClip":
                apiId = 10036;
                break;
            case "getPrimaryClipDescription":
                apiId = 10038;
                break;
            case "hasPrimaryClip":
                apiId = 10041;
                break;
            case "hasClipboardText":
                apiId = 10042;
                break;
            case "clearPrimaryClip":
                apiId = 10043;
                break;
        }
        // getSimpleName() yields "Clipboard", so renaming the class changes the label that
        // intercept receives.
        return intercept(getClass().getSimpleName(), method, args, apiId);
    }
}
