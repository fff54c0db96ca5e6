/*
 * Concrete update dialog that fills the base layout with values from the shared UpdateHelper
 * instance and wires up the cancel and install buttons. onCreate runs the base setup and then
 * initDialog. initDialog reads the force-update flag, the package file and text values from the
 * helper, adds one content row per non-empty line, sets the button, version and title labels, and
 * configures the auto-check option. canInstall (a force update with a pending download) and
 * hasPackage decide which labels appear and what each button does. The install button can hand off
 * to the helper, install a ready file, or start a ProgressThread whose messages drive the base
 * progress display.
 */
package app.update.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.zalvolia.android.ecp.R;
import com.ss.android.update.IUpdateConfig;
import com.ss.android.update.UpdateContentLinearLayout;
import com.ss.android.update.UpdateHelper;

import app.common.ui.util.DisplayUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public class UpdateDialog2 extends BaseUpdateDialog implements DialogControl {

    /**
     * The install click stores 1 (row selected) or 2 (not selected) under this key, and the cancel
     * click reports the stored value, or 0 if none is stored.
     */
    private static final String AUTO_DOWNLOAD_CHECK = "show_alpha_dialog_bg_download_check";
    /**
     * Optional; when it is null, showDialog skips writing the show timestamp.
     */
    public SharedPreferences prefs;
    /**
     * Attached to autoCheckView only when neither canInstall nor hasPackage holds.
     */
    public View.OnClickListener checkClickListener;

    public UpdateDialog2(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so all view fields are bound by the time initDialog uses
        // them.
        initDialog();
    }

    /**
     * If the helper lookup returns null, only the base animation setup takes effect and no buttons
     * get listeners.
     */
    @Override
    public void initDialog() {
        super.initDialog();
        updateHelper = UpdateHelper.x();
        if (updateHelper == null) {
            return;
        }

        final boolean canInstall;
        boolean forceUpdate = updateHelper.Q();
        // canInstall is true only when the update is forced and a download is pending.
        if (forceUpdate && pendingDownload) {
            canInstall = true;
        } else {
            canInstall = false;
        }

        final File updatePackage = updateHelper.I();
        final boolean hasPackage = updatePackage != null;

        final boolean autoDownload = updateHelper.g();

        String upateContent = updateHelper.t();
        String updateContent0 = updateHelper.K();
        String updateButtonExtraText = updateHelper.H();

        // The text from updateHelper.t() is used when a package file exists, and the text from
        // updateHelper.K() otherwise.
        upateContent = hasPackage ? upateContent : updateContent0;

        if (!TextUtils.isEmpty(upateContent)) {
            // Multi-line text gives one row per non-empty line, so "Fixes\n\nSpeed" adds two rows
            // and skips the blank line.
            if (upateContent.contains("\n")) {
                String[] content = upateContent.split("\n");

                for (String str : content) {
                    if (!TextUtils.isEmpty(str)) {
                        UpdateContentLinearLayout updateContentLinearLayout =
                                new UpdateContentLinearLayout(context);
                        updateContentLinearLayout.bindUpdateContent(str);
                        contentContainer.addView(updateContentLinearLayout);
                    }
                }
            } else {
                UpdateContentLinearLayout updateContentLinearLayout = new UpdateContentLinearLayout(context);
                updateContentLinearLayout.bindUpdateContent(upateContent);
                contentContainer.addView(updateContentLinearLayout);
            }
        }

        String versionName = updateHelper.m0;

        // updateHelper.m0 becomes the button label only with autoDownload, with line breaks
        // removed ("Get\nnow" becomes "Getnow"). Otherwise, with canInstall, the label is install
        // or download depending on whether a package exists.
        if (!TextUtils.isEmpty(versionName) && autoDownload) {
            if (versionName.contains("\n")) {
                versionName = versionName.replace("\n", "");
                installButton.setText(versionName);
            } else {
                installButton.setText(versionName);
            }
        } else {
            if (canInstall) {
                installButton.setText(hasPackage ? R.string.update_install : R.string.update_download);
            }
        }


        // Non-empty extra text overrides whichever label was chosen above.
        if (!TextUtils.isEmpty(updateButtonExtraText)) {
            installButton.setText(updateButtonExtraText);
        }
        /**
         * setting update version text
         */
        String updateVersion = updateHelper.z();
        if (!TextUtils.isEmpty(updateVersion)) {
            versionText.setText(updateVersion);
            DisplayUtils.setViewVisibility(versionText, View.VISIBLE);
        } else {
            // INVISIBLE keeps the version line's space in the layout when there is no version
            // text.
            DisplayUtils.setViewVisibility(versionText, View.INVISIBLE);
        }

        String updateTitle = updateHelper.G();
        if (!TextUtils.isEmpty(updateTitle)) {
            titleText.setText(updateTitle);
        } else {
            if (updateHelper.Q()) {
                titleText.setText(R.string.update_title_force);
            } else {
                titleText.setText(R.string.update_title_normal);
            }
        }

        // The auto-check option is set up only when there is neither an install path nor a
        // package. Its selected state mirrors updateHelper.v(), and it is shown only when
        // updateHelper.u() is true. Its selection later decides which call handleUpdateAction
        // makes.
        if (!canInstall && !hasPackage) {
            updateHelper.L();

            if (this.updateHelper.v()) {
                this.autoCheckView.setSelected(true);
            } else {
                this.autoCheckView.setSelected(false);
            }
            if (updateHelper.u()) {
                hintText.setText(updateHelper.w());
                DisplayUtils.setViewVisibility(autoCheckView, View.VISIBLE);

            } else {
                DisplayUtils.setViewVisibility(autoCheckView, View.GONE);
            }

            autoCheckView.setOnClickListener(checkClickListener);
        }
        // When autoCheckView is not visible, the loader's autoCheckshow hook runs; the background
        // auto-download row is then hidden and deselected.
        if (bgAutoDownloadView != null) {
            if (autoCheckView.getVisibility() != View.VISIBLE) {
                WebViewLoader.holder.loader.autoCheckshow();
            }
            this.bgAutoDownloadView.setVisibility(View.GONE);
            this.bgAutoDownloadView.setSelected(false);
        }

        // Final copy so both click listeners use the helper captured at setup time.
        final UpdateHelper helper = updateHelper;
        // Cancel runs the config callback when canInstall holds, records the auto-check choice
        // when there is no package, reports event 8 with the stored permission status if the
        // background row is visible, passes pendingDownload to helper.m, and then dismisses with
        // the animation.
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (canInstall) {
                    IUpdateConfig updateDepend = ServiceManager.getService(IUpdateConfig.class);
                    if (updateDepend != null) {
                        updateDepend.getUpdateConfig().c().a(getContext());
                    }
                } else {
                    Objects.requireNonNull(ClickTarget.holder.instance);
                }
                if (!canInstall && !hasPackage) {
                    handleUpdateAction(UpdateDialog2.this, helper);
                }
                if (bgAutoDownloadView != null && bgAutoDownloadView.getVisibility() == View.VISIBLE) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("permission_status",
                            String.valueOf(WebViewLoader.holder.loader.configManager.prefs.getInt(AUTO_DOWNLOAD_CHECK, 0)));
                    EventReporter.report(8, null, params);
                }
                helper.m(pendingDownload);
                dismissWithAnimation();
            }
        });

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With autoDownload, the click hands off to updateHelper.k0 and closes; none of
                // the branches below run.
                if (autoDownload) {
                    updateHelper.k0(getContext());
                    dismissWithAnimation();
                    return;
                }
                if (bgAutoDownloadView != null && bgAutoDownloadView.getVisibility() == View.VISIBLE) {
                    int status = bgAutoDownloadView.isSelected() ? 1 : 2;

                    SharedPreferences.Editor editor = WebViewLoader.holder.loader.configManager.prefs.edit();
                    editor.putInt(AUTO_DOWNLOAD_CHECK, status);
                    editor.apply();
                    HashMap<String, String> params = new HashMap<>();
                    params.put("permission_status", String.valueOf(status));
                    EventReporter.report(7, null, params);
                }
                // When updateHelper.S() is false, the dialog just closes without starting any
                // download or install.
                if (!updateHelper.S()) {
                    dismissWithAnimation();
                    return;
                }
                updateHelper.h();
                File downloadedFile = updateHelper.I();
                // An existing file goes to updateHelper.i and updateHelper.M. Without one, a
                // forced install starts polling and shows 0% at once (0 of 100 gives 0).
                if (downloadedFile != null) {
                    updateHelper.i();
                    updateHelper.M(context, downloadedFile);
                } else {
                    updateHelper.i0(false);
                    if (canInstall) {
                        new ProgressThread().start();
                        updateProgress(0, 100);
                    }
                }

                helper.o(UpdateDialog2.this.pendingDownload);

                if (!canInstall && !hasPackage) {
                    handleUpdateAction(UpdateDialog2.this, helper);
                }
                // A non-forced update shows the background-download toast and closes; a forced one
                // stays open so the progress can be shown.
                if (!canInstall) {
                    DisplayUtils.showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.update_downloading_bg),
                            0, Gravity.CENTER);
                    Objects.requireNonNull(ClickTarget.holder.instance);
                    dismissWithAnimation();
                }
            }
        });
    }


    /**
     * A selected auto-check view leads to updateHelper.g0, otherwise updateHelper.p is called; a
     * null helper does nothing. autoCheckView must already be bound by onCreate.
     */
    public static void handleUpdateAction(UpdateDialog2 dialog2, UpdateHelper updateHelper) {
        if (updateHelper != null) {
            if (dialog2.autoCheckView.isSelected()) {
                updateHelper.g0();
            } else {
                updateHelper.p();
            }
        }
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    /**
     * The first show() runs onCreate and, through it, initDialog, which assigns updateHelper
     * before f0 is reached. The timestamp is stored in epoch milliseconds.
     */
    @Override
    public void showDialog() {
        show();
        if (this.prefs != null) {
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putLong("last_show_timestamp", System.currentTimeMillis());
            edit.apply();
        }
        updateHelper.f0(pendingDownload);
    }
}
