/*
 * Base dialog that shows download progress: onCreate inflates the layout and binds its views, and
 * a ProgressPoller thread posts progress to a WeakHandler whose messages come back to handleMsg.
 * Message 1 carries downloaded and total counts in arg1 and arg2 and swaps the button area for a
 * percentage; message 2 means V() returned false and passes control to the subclass's
 * onTaskStopped. The poller reads the handler and updateHelper fields, neither set at
 * construction, so it must start only after onCreate and after a subclass assigns updateHelper.
 */
package app.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bytedance.common.utility.collection.WeakHandler;
import com.zalvolia.android.ecp.R;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;
import com.ss.android.update.UpdateHelper;

public abstract class UpdateProgressDialog extends Dialog implements WeakHandler.IHandler {

    public Handler handler;

    public TextView titleText;
    public TextView downloadedHint;
    public TextView description;
    public View updateButtonLayout;
    public View backgroundView;
    public View progressLayout;
    public TextView updateButtonText;
    public TextView progressText;
    public TextView updatingText;
    public View bindAppView;
    public TextView laterButton;
    public TextView hintText;

    public UpdateHelper updateHelper;
    public boolean forceUpdate;
    public String popName = "upgrade_pop";

    public UpdateProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_layout);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        handler = new WeakHandler(this);
        titleText = findViewById(R.id.title_text);
        downloadedHint = findViewById(R.id.downloaded_hint);
        description = findViewById(R.id.description);
        updateButtonLayout = findViewById(R.id.update_btn_layout);
        backgroundView = findViewById(R.id.update_bg);
        progressLayout = findViewById(R.id.update_progress);
        updateButtonText = findViewById(R.id.update_btn_text);
        progressText = findViewById(R.id.update_progress_text);
        updatingText = findViewById(R.id.updating_text);
        laterButton = findViewById(R.id.later_btn);
        // ORs in the underline bit so the label's existing paint flags are kept.
        laterButton.setPaintFlags(laterButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        bindAppView = findViewById(R.id.bind_app_view);
        hintText = findViewById(R.id.hint_text);
    }

    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                int downloadedBytes = msg.arg1;
                int totalBytes = msg.arg2;
                updateButtonText.setVisibility(View.GONE);
                backgroundView.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                updatingText.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                // Worked values: arg1 0 and arg2 0 show 0%; arg1 3000 with unknown total 0 shows
                // 5%; 500 of 1000 shows 50%; a finished 1000 of 1000 computes 100 and is capped at
                // 99.
                int percent = 0;
                if (downloadedBytes > 0) {
                    percent = 5;
                }
                if (totalBytes > 0) {
                    // The float cast keeps the ratio from truncating to 0 before it is scaled.
                    percent = (int) (((float) downloadedBytes / totalBytes) * 100);
                    if (percent > 99) {
                        percent = 99;
                    }
                }
                progressText.setText(percent + "%");
                break;
            case 2:
                onTaskStopped();
                break;
        }
    }
    
    public abstract void onTaskStopped();

    public class ProgressPoller extends PthreadThread {

        /**
         * One object serves the whole loop: it is handed to F() each cycle and its downloaded and
         * total fields are then copied into the message.
         */
        public DownloadProgress progress = new DownloadProgress();

        @Override
        public void run() {
            while (true) {
                try {
                    // An interrupt is swallowed, so it only shortens the current 1.5-second wait
                    // and polling continues.
                    sleep(1500);
                } catch (Exception e) {
                    //ignore
                }
                // This is the loop's only exit; the empty message 2 makes onTaskStopped run on the
                // handler's thread rather than on this poller.
                if (!updateHelper.V()) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                updateHelper.F(progress);
                Message msg = handler.obtainMessage(1);
                msg.arg1 = progress.downloaded;
                msg.arg2 = progress.total;
                // The send happens while holding this poller's monitor, so code synchronizing on
                // the poller object cannot interleave with it.
                synchronized (this) {
                    handler.sendMessage(msg);
                }
            }
        }
    }
}
