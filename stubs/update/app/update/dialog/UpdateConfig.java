// Stand-in for the app update SDK's config, built by the app's UpdateConfigImpl: the app's common
// context (its versions, ids and channel, which the update check sends), its process killer,
// icon, file provider, dialog config, automatic check switch and install id.
package app.update.dialog;

import com.bytedance.services.app.common.context.api.AppCommonContext;

public class UpdateConfig {
    public final AppCommonContext context;
    public final ProcessKillHandler processKiller;
    public final int iconRes;
    public final String providerAuthority;
    public final DialogConfig dialogConfig;
    public final boolean autoCheck;
    public final String installId;

    private UpdateConfig(Builder builder) {
        context = builder.context;
        processKiller = builder.processKiller;
        iconRes = builder.iconRes;
        providerAuthority = builder.providerAuthority;
        dialogConfig = builder.dialogConfig;
        autoCheck = builder.autoCheck;
        installId = builder.installId;
    }

    public static class Builder {
        public AppCommonContext context;
        public ProcessKillHandler processKiller;
        public int iconRes;
        public String providerAuthority;
        public DialogConfig dialogConfig;
        public boolean autoCheck = true;
        public String installId;

        public UpdateConfig build() {
            return new UpdateConfig(this);
        }
    }
}
