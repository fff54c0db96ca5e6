/*
 * Shows the update prompt: onCreate fetches the helper with UpdateHelper.x(), lists its K()
 * description as one row per line, and wires the cancel, confirm and dismiss listeners, all of
 * which share this dialog's updateHelper, context and dismissedByButton. When x() returns null, no
 * rows or listeners are attached. showUpdate relies on show() running onCreate first so the helper
 * is set before f0(false).
 */
package app.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvolia.android.ecp.R;
import com.ss.android.update.UpdateContentLinearLayout;
import com.ss.android.update.UpdateHelper;

public class UpdateDialog extends Dialog implements DialogActions {

    public LinearLayout contentRoot;
    public TextView okButton;
    public ImageView cancelButton;

    public UpdateHelper updateHelper;
    /**
     * Set by a button listener just before dismiss() and cleared by DismissListener, telling it to
     * skip its m(false) call for that one close.
     */
    public boolean dismissedByButton;
    /**
     * Held for building content rows and for ConfirmClickListener, which passes it to M().
     */
    public Context context;

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showUpdate(int versionCode) {
        show();
        updateHelper.f0(false);
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_check_dialog_layout);
        Window w = getWindow();
        if (w != null) {
            w.setBackgroundDrawableResource(R.drawable.transparent);
            w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.CENTER);
        }
        okButton = findViewById(R.id.update_check_ok_btn);
        cancelButton = findViewById(R.id.update_check_cancel_btn);
        contentRoot = findViewById(R.id.update_content_root);
        updateHelper = UpdateHelper.x();
        if (updateHelper != null) {
            // Also picks the confirm behaviour, since true makes ConfirmClickListener call k0 and
            // return, and it gates the custom m0 button text below.
            boolean forceUpdate = updateHelper.g();
            String desc = updateHelper.K();
            if (!TextUtils.isEmpty(desc)) {
                // Each non-empty line becomes its own row; for example "A\n\nB" gives rows A and
                // B, with the empty middle piece skipped.
                if (desc.contains("\n")) {
                    for (String s : desc.split("\n")) {
                        if (!TextUtils.isEmpty(s)) {
                            UpdateContentLinearLayout updateContentLinearLayout =
                                    new UpdateContentLinearLayout(context);
                            updateContentLinearLayout.bindUpdateContent(s);
                            contentRoot.addView(updateContentLinearLayout);
                        }
                    }
                } else {
                    UpdateContentLinearLayout updateContentLinearLayout =
                            new UpdateContentLinearLayout(context);
                    updateContentLinearLayout.bindUpdateContent(desc);
                    contentRoot.addView(updateContentLinearLayout);
                }
            }
            // m0 is used only for forced updates, with line breaks stripped so the label is a
            // single line; for example "Up\ndate" shows as "Update".
            if (!TextUtils.isEmpty(updateHelper.m0) && forceUpdate) {
                if (updateHelper.m0.contains("\n")) {
                    String tempOkText = updateHelper.m0.replace("\n", "");
                    okButton.setText(tempOkText);
                } else {
                    okButton.setText(updateHelper.m0);
                }
            }
            cancelButton.setOnClickListener(new CancelClickListener(this));
            okButton.setOnClickListener(new ConfirmClickListener(this, forceUpdate));
            setOnDismissListener(new DismissListener(this));
        }
    }
}
