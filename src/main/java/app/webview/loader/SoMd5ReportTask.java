/*
 * Collects MD5 strings into a set and passes it to IMUtils.clearMd5Files. The given sdkMd5 is
 * always included.
 */
package app.webview.loader;

import com.bytedance.lynx.webview.internal.TTWebContext$c;

import im.sdk.util.IMUtils;

import java.util.HashSet;

public class SoMd5ReportTask implements Runnable {
    public final TTWebContext$c owner;
    public final String sdkMd5;
    public final boolean upgrade;

    public SoMd5ReportTask(TTWebContext$c owner, String sdkMd5, boolean upgrade) {
        this.owner = owner;
        this.sdkMd5 = sdkMd5;
        this.upgrade = upgrade;
    }

    public void run() {
        String uptoMd5 = SdkSettings.getInstance().getString("sdk_upto_so_md5", "");
        HashSet<String> md5Set = new HashSet<>();
        md5Set.add(this.sdkMd5);
        // On upgrade, owner's o().k() is called and nothing else is added. Otherwise owner.val$a
        // and the sdk_upto_so_md5 setting are added too, and equal values count once.
        if (this.upgrade) {
            this.owner.this$0.o().k();
        } else {
            md5Set.add(this.owner.val$a);
            md5Set.add(uptoMd5);
        }
        IMUtils.clearMd5Files(md5Set);
    }
}
