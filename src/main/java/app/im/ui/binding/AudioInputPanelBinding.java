/*
 * Holds typed references to the views of the view_audio_input_panel layout: a ConstraintLayout
 * root with a circle view, a delete button, an input bar and a background view. Callers either
 * inflate the layout, which then passes the new root to bind, or hand an existing root to bind
 * directly. bind looks up each child id in turn and throws if any is absent, so a binding returned
 * by bind has all five fields set. Each static entry first asks PatchProxy whether a hot patch
 * handles the call, and if so returns the patch's result unchanged.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioCircleView;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioDeleteButton;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioInputBar;

public final class AudioInputPanelBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so the layout's root must be one or bind throws ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AudioCircleView audioCircleView;

    @NonNull
    public final AudioDeleteButton audioDeleteButton;

    @NonNull
    public final AudioInputBar audioInputBar;

    @NonNull
    public final View audioBgView;

    public AudioInputPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AudioCircleView audioCircleView, @NonNull AudioDeleteButton audioDeleteButton, @NonNull AudioInputBar audioInputBar, @NonNull View audioBgView) {
        this.rootView = rootView;
        this.audioCircleView = audioCircleView;
        this.audioDeleteButton = audioDeleteButton;
        this.audioInputBar = audioInputBar;
        this.audioBgView = audioBgView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AudioInputPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9877);
        if (proxyResult.isSupported) {
            return (AudioInputPanelBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach, so the root is inflated standalone and
        // layout params declared on the XML root are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AudioInputPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 9875);
        if (proxyResult.isSupported) {
            return (AudioInputPanelBinding) proxyResult.result;
        }
        // The view is always inflated detached and added by hand below, so when attachToParent is
        // true a null viewGroup throws NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.view_audio_input_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioInputPanelBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, null, true, 9876);
        if (proxyResult.isSupported) {
            return (AudioInputPanelBinding) proxyResult.result;
        }
        // i is set to each id before its lookup so the exception can name the first missing view;
        // for example, if only the delete button is absent, i holds btn_audio_delete when the
        // nested checks stop.
        int i = R.id.btn_audio_circle;
        AudioCircleView audioCircleView = view.findViewById(R.id.btn_audio_circle);
        if (audioCircleView != null) {
            i = R.id.btn_audio_delete;
            AudioDeleteButton audioDeleteButton = view.findViewById(R.id.btn_audio_delete);
            if (audioDeleteButton != null) {
                i = R.id.input_bar_audio;
                AudioInputBar audioInputBar = view.findViewById(R.id.input_bar_audio);
                if (audioInputBar != null) {
                    i = R.id.view_audio_bg;
                    View audioBgView = view.findViewById(R.id.view_audio_bg);
                    if (audioBgView != null) {
                        return new AudioInputPanelBinding((ConstraintLayout) view, audioCircleView, audioDeleteButton, audioInputBar, audioBgView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id left in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
