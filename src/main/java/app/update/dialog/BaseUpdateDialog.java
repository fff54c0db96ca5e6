/*
 * Base dialog for an app-update prompt with a looping rocket animation, a progress bar and an
 * install button. onCreate sets up the window, binds the views, creates the WeakHandler and plays
 * a spring pop-in; a subclass then sets updateHelper and calls initDialog. A ProgressThread polls
 * updateHelper every 1.5 seconds off the main thread and posts message 1 with current and total
 * values, or message 2 when updateHelper.V() returns false. handleMsg receives these on the
 * handler's thread and turns them into updateProgress or initDialog calls. The view fields are
 * null until onCreate runs, and updateHelper is null until a subclass assigns it.
 */
package app.update.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.common.utility.collection.WeakHandler;
import com.zalvolia.android.ecp.R;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;
import com.ss.android.update.UpdateHelper;

import app.common.ui.util.DisplayUtils;

public abstract class BaseUpdateDialog extends Dialog implements WeakHandler.IHandler, DialogControl {
    public Context context;
    public View rootView;
    public TextView installButton;
    public ImageView cancelButton;
    public TextView titleText, versionText;
    public LottieAnimationView rocketAnimation;
    public TextView downloadText;
    public ProgressBar progressBar;
    public boolean pendingDownload;
    /**
     * Created in onCreate with this dialog as its callback, so a ProgressThread must not start
     * before onCreate has run.
     */
    public Handler handler;
    public View autoCheckView;
    public LinearLayout contentContainer;
    public TextView hintText;
    public View bgAutoDownloadView;
    public TextView bgAutoDownloadText;
    /**
     * Never assigned in this class; updateProgress, showInstallButton and ProgressThread read it,
     * so a subclass must set it before they run.
     */
    public UpdateHelper updateHelper;
    /**
     * Becomes true after the first full run of the rocket animation, so the loop range is narrowed
     * only once.
     */
    public boolean animationDone;

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void showDialog() {
        show();
    }

    protected BaseUpdateDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Starts the rocket animation in endless repeat. The first time a run reaches its end,
     * playback is narrowed to progress 0.33–1.0, so later loops skip the first third. It must run
     * after onCreate has bound rocketAnimation, and each call adds another update listener.
     */
    public void initDialog() {
        rocketAnimation.setAnimation("upgrade.json");
        rocketAnimation.playAnimation();
        rocketAnimation.setRepeatCount(-1);
        rocketAnimation.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The listener fires on every frame, but it acts only on a frame whose animated
                // fraction is exactly 1.0, and only while animationDone is still false.
                if (animationDone || animation == null || animation.getAnimatedFraction() != 1.0f) {
                    return;
                }
                rocketAnimation.setMinProgress(0.33f);
                rocketAnimation.setMaxProgress(1.0f);
                rocketAnimation.setRepeatCount(-1);
                animationDone = true;
            }
        });
        // Cancels the endless animation when the dialog closes; otherwise the animation would keep
        // running after the dialog is gone.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                rocketAnimation.cancelAnimation();
            }
        });

    }

    /**
     * Shows the progress bar and text, hides the install button, and turns current/total into a
     * whole percentage. For example, current 30 and total 40 give 0.75 × 100 = 75.
     */
    public void updateProgress(final int current, final int total) {
        DisplayUtils.setViewVisibility(progressBar, View.VISIBLE);
        DisplayUtils.setViewVisibility(downloadText, View.VISIBLE);
        DisplayUtils.setViewVisibility(installButton, View.INVISIBLE);

        // When the total is unknown (zero or negative), any positive current shows a nominal 5%
        // and zero shows 0%.
        int progress = current > 0 ? 5 : 0;
        if (total > 0) {
            progress = (int)((float)current / (float)total * 100);

            // Any value of 100 or more is clamped to 100, so current 120 of total 100 gives 120
            // and then 100.
            if (progress > 99) {
                progress = 100;
            }
        }
        progressBar.setProgress(progress);

        // From 80% upward with a helper present: at 99 or more the install button replaces the
        // progress views directly, and from 80 to 98 showInstallButton applies its own checks.
        if (progress >= 80 && updateHelper != null) {
            if (progress >= 99) {
                DisplayUtils.setViewVisibility(progressBar, View.GONE);
                DisplayUtils.setViewVisibility(downloadText, View.GONE);
                DisplayUtils.setViewVisibility(installButton, View.VISIBLE);
                installButton.setText(R.string.update_install);
            } else {
                showInstallButton();
            }
        }

        // Non-empty text from the helper overrides any button label set above.
        String updateButtonExtraText = updateHelper.H();
        if (!TextUtils.isEmpty(updateButtonExtraText)) {
            installButton.setText(updateButtonExtraText);
        }

        // The resource string is used as a format pattern, with the int percentage as its single
        // argument.
        String downloadTextStr = String.format(context.getResources().getString(R.string.update_downloading),
                progress);
        downloadText.setText(downloadTextStr);
    }

    /**
     * Polling loop that sleeps for 1.5 seconds and then asks the helper whether to go on. If not,
     * it posts message 2 and ends. Otherwise it fills progress through updateHelper.F and posts
     * message 1 with the values. This return is the only way the loop exits.
     */
    public class ProgressThread extends PthreadThread {
        /**
         * A single instance is reused for every poll; its current and total fields are read right
         * after updateHelper.F fills them.
         */
        public DownloadProgress progress = new DownloadProgress();

        @Override
        public void run() {
            for (; ; ) {
                try {
                    Thread.sleep(1500);
                } catch (Exception e) {
                }
                if (!updateHelper.V()) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                updateHelper.F(this.progress);
                // arg1 and arg2 carry the current and total values to handleMsg, which passes them
                // to updateProgress on the handler's thread.
                Message msg = handler.obtainMessage(1);
                msg.arg1 = progress.current;
                msg.arg2 = progress.total;
                synchronized (this) {
                    handler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * If rocketAnimation was not bound, the dialog is dismissed at once. Otherwise a 150 ms
     * shrink-to-half and fade-out on rootView begins. Because dismiss is called from
     * onAnimationStart, the window closes as the animation starts, not after it ends.
     */
    public void dismissWithAnimation() {
        if (rocketAnimation == null) {
            if (isShowing()) {
                dismiss();
            }
            return;
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 1f, .5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 1f, .5f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rootView, "alpha", 1f, 0f);
        AnimatorSet dismissSet = new AnimatorSet();
        dismissSet.playTogether(scaleX, scaleY, alpha);
        dismissSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The isShowing check keeps a dialog that is already closed from being dismissed a
                // second time.
                if (isShowing()) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        dismissSet.setDuration(150);
        dismissSet.setInterpolator(new AccelerateDecelerateInterpolator());
        dismissSet.start();
    }


    /**
     * Leaves the views unchanged when the helper supplies non-empty button text, because that text
     * takes priority. It also does nothing when the button or context is missing.
     */
    public void showInstallButton() {
        if (!TextUtils.isEmpty(updateHelper.H())) {
            return;
        }
        if (installButton == null || context == null) {
            return;
        }
        // This is true unless the button is already visible with the install label, so repeated
        // progress ticks do not reset views that are already switched.
        if (!(installButton != null && installButton.getVisibility() == View.VISIBLE)
                || !TextUtils.equals(installButton.getText(), context.getString(R.string.update_install))) {
            if (updateHelper.I() != null) {
                DisplayUtils.setViewVisibility(progressBar, View.GONE);
                DisplayUtils.setViewVisibility(downloadText, View.GONE);
                DisplayUtils.setViewVisibility(installButton, View.VISIBLE);
                installButton.setText(R.string.update_install);
            }
        }
    }


    /**
     * Message 1 is a progress tick from ProgressThread, and message 2 marks the end of polling,
     * which runs initDialog again. Any other what value is ignored.
     */
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 1:
                updateProgress(msg.arg1, msg.arg2);
                break;
            case 2:
                initDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView; Android rejects feature
        // requests after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_new_layout);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.transparent);
            // Together with the transparent background, this makes the window only as large as the
            // layout and centers it.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.update_dialog_animation);
        }

        // Touches outside the dialog do not close it; it can be closed only through the buttons or
        // a dismiss call.
        setCanceledOnTouchOutside(false);
        this.handler = new WeakHandler(this);

        rootView = findViewById(R.id.update_root);
        installButton = (TextView) findViewById(R.id.update_check_ok_btn);
        cancelButton = (ImageView) findViewById(R.id.update_check_cancel_btn);
        titleText = (TextView) findViewById(R.id.update_title_txt);
        versionText = (TextView) findViewById(R.id.update_version_txt);
        contentContainer = (LinearLayout) findViewById(R.id.update_content_root);
        rocketAnimation = (LottieAnimationView) findViewById(R.id.update_rocket_lottie);
        downloadText = (TextView) findViewById(R.id.update_download_text);
        progressBar = (ProgressBar) findViewById(R.id.update_progress);
        autoCheckView = findViewById(R.id.bind_app_view);
        hintText = (TextView) findViewById(R.id.hint_text);
        bgAutoDownloadView = findViewById(R.id.bg_auto_download_view);
        bgAutoDownloadText = (TextView) findViewById(R.id.bg_auto_download_text);
        // The background auto-download row starts hidden.
        DisplayUtils.setViewVisibility(bgAutoDownloadView, View.GONE);
        // The pop-in plays only when the layout contains the rocket view. Scale goes from 0 to 1
        // over 450 ms with a spring curve, and alpha goes from 0 to 1 over the first 100 ms.
        if (rocketAnimation != null) {
            SpringInterpolator springInterpolator = new SpringInterpolator(1.46f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(rootView, "scaleX", 0, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(rootView, "scaleY", 0, 1f);
            scaleX.setInterpolator(springInterpolator);
            scaleY.setInterpolator(springInterpolator);
            scaleX.setDuration(450);
            scaleY.setDuration(450);

            ObjectAnimator alpha = ObjectAnimator.ofFloat(rootView, "alpha", 0, 1);
            alpha.setInterpolator(new LinearInterpolator());
            alpha.setDuration(100);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY, alpha);
            animatorSet.start();
        }
    }
}
