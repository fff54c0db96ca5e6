/*
 * View binding for the view_audio_play_control_bar layout, a play control with a checkbox button,
 * a loading indicator, a seek bar and a duration label. inflate builds the view tree and hands the
 * root to bind, which checks six child ids in a fixed order. The first absent id ends binding with
 * a NullPointerException naming it. The binding keeps the root and five of those views in fields.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.LoadingImageView;

public final class ViewAudioPlayControlBarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox cbBtnPlay;
    public final FrameLayout flBtnPlay;
    public final LoadingImageView progressLoading;
    public final SeekBar seekBarPlay;
    public final TextView tvDuration;

    /**
     * The barrier is passed in as well but is not stored in a field.
     */
    public ViewAudioPlayControlBarBinding(ConstraintLayout root,
            Barrier barrier, CheckBox cbBtnPlay, FrameLayout flBtnPlay,
            LoadingImageView progressLoading, SeekBar seekBarPlay,
            TextView tvDuration) {
        this.root = root;
        this.cbBtnPlay = cbBtnPlay;
        this.flBtnPlay = flBtnPlay;
        this.progressLoading = progressLoading;
        this.seekBarPlay = seekBarPlay;
        this.tvDuration = tvDuration;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The parent is null and attach is false, so the root gets no layout params from a parent and
     * stays detached.
     */
    public static ViewAudioPlayControlBarBinding inflate(LayoutInflater inflater) {
        // A supported PatchProxy result stands in for the binding, and the layout is not inflated.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9881);
        if (result.isSupported) {
            return (ViewAudioPlayControlBarBinding) result.result;
        } 
        return ViewAudioPlayControlBarBinding.inflate(inflater, null, false);
    }

    public static ViewAudioPlayControlBarBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed into the argument array as a Byte of 1 or 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, null, true, 9882);
        if (result.isSupported) {
            return (ViewAudioPlayControlBarBinding) result.result;
        } 
        // Attaching is done by hand after inflation, so the root returned to bind is the layout's
        // own root whether or not it joins parent. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.view_audio_play_control_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        } 
        return ViewAudioPlayControlBarBinding.bind(root);
    }

    /**
     * Any of the six views may be the one reported missing, the barrier included, since every
     * lookup is checked.
     */
    public static ViewAudioPlayControlBarBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9883);
        if (result.isSupported) {
            return (ViewAudioPlayControlBarBinding) result.result;
        } 
        Barrier barrier;
        CheckBox cbBtnPlay;
        FrameLayout flBtnPlay;
        LoadingImageView progressLoading;
        SeekBar seekBarPlay;
        TextView tvDuration;
        found:
        {
            // id holds the view being looked up, so a missing one can be reported by name
            int id;
            missing:
            {
                // The id is assigned before each null test, so the exception names the first
                // missing view. If seek_bar_play is absent, barrier, cb_btn_play, fl_btn_play and
                // progress_loading pass, id becomes R.id.seek_bar_play, and break missing jumps to
                // the throw.
                if ((barrier = rootView.findViewById(id = R.id.barrier)) == null) {
                    break missing;
                }
                if ((cbBtnPlay = rootView.findViewById(id = R.id.cb_btn_play)) == null) {
                    break missing;
                }
                if ((flBtnPlay = rootView.findViewById(id = R.id.fl_btn_play)) == null) {
                    break missing;
                }
                if ((progressLoading = rootView.findViewById(id = R.id.progress_loading)) == null) {
                    break missing;
                }
                if ((seekBarPlay = rootView.findViewById(id = R.id.seek_bar_play)) == null) {
                    break missing;
                }
                if ((tvDuration = rootView.findViewById(id = R.id.tv_duration)) == null) {
                    break missing;
                }
                // Reaching here means all six views were found, and break found skips the error
                // path.
                break found;
            }
            // getResourceName gives the full package:type/entry name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
        return new ViewAudioPlayControlBarBinding((ConstraintLayout) rootView, barrier, cbBtnPlay, flBtnPlay, progressLoading, seekBarPlay, tvDuration);
    }
}
