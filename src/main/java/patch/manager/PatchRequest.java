/*
 * Carries the identity of one patch install request, compares it with a loaded PatchInfo, converts
 * it into one, and renders it for log lines.
 */
package patch.manager;

import android.text.TextUtils;

import app.patch.config.PatchInfo;
import app.support.utils.AppUtils;

import java.io.File;

public class PatchRequest {

    public String md5;
    public File patchFile;
    public String patchVersion;
    public String patchId;
    public String hostAppVersion;
    public boolean asyncLoad;
    public boolean supportSubProcess;


    /**
     * Fields start as empty strings, with asyncLoad true, supportSubProcess false and patchFile
     * null.
     */
    public PatchRequest(PatchRequestBuilder builder) {
        this.md5 = "";
        this.patchVersion = "";
        this.patchId = "";
        this.hostAppVersion = "";
        this.asyncLoad = true;
    }

    /**
     * Equal only when all six identity fields agree, with patchVersion compared against the
     * PatchInfo buildId, the same mapping toIdentity uses, so a request always matches its own
     * toIdentity result.
     */
    public boolean matches(PatchInfo info){
        boolean res = TextUtils.equals(this.md5, info.md5)
            && TextUtils.equals(this.hostAppVersion, info.hostAppVersion)
            && TextUtils.equals(this.patchId, info.patchId)
            && TextUtils.equals(this.patchVersion, info.buildId)
            && this.asyncLoad == info.isAsyncLoad
            && this.supportSubProcess == info.isSupportSubProcess;
        return res;
    }

    public PatchInfo toIdentity(){
        PatchInfo info = new PatchInfo();
        info.md5 = md5;
        info.buildId = patchVersion;
        info.patchId = patchId;
        info.hostAppVersion = hostAppVersion;
        info.isAsyncLoad = asyncLoad;
        info.isSupportSubProcess = supportSubProcess;
        return info;
    }

    @Override
    public String toString(){
        // Lists patchId, md5, hostAppVersion and the two flags inside braces, for the duplicate
        // and already-updated log lines in PatchManager.
        final StringBuilder res = AppUtils.newBuilderTwoStrings("{", "patchId = ");
        AppUtils.appendThreeStringsVoid(res, patchId, ", ", "md5 = ");
        AppUtils.appendThreeStringsVoid(res, md5, ", ", "hostAppVersion = ");
        AppUtils.appendThreeStringsVoid(res, hostAppVersion, ", ", "isAsyncLoad = ");
        res.append(asyncLoad).append(", ");
        res.append("isSupportSubProcess = ").append(supportSubProcess).append("}");
        return res.toString();
    }


}
