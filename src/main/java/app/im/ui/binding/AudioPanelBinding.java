/*
 * Binds the view_audio_panel layout, a ConstraintLayout root holding a record button and a hint
 * text, to typed fields. inflate builds the layout detached, adds it to the parent when asked, and
 * passes the root to bind, which resolves both children or throws naming the first id it could not
 * find. Every static entry gives PatchProxy first refusal and returns the patched result when the
 * call is supported.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.input.audio.AudioCircleView;

public final class AudioPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AudioCircleView recordButton;

    @NonNull
    public final TextView recordHintText;

    public AudioPanelBinding(@NonNull ConstraintLayout rootView, @NonNull AudioCircleView recordButton, @NonNull TextView recordHintText) {
        this.rootView = rootView;
        this.recordButton = recordButton;
        this.recordHintText = recordHintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AudioPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, null, true, 9879);
        if (proxyResult.isSupported) {
            return (AudioPanelBinding) proxyResult.result;
        }
        // With a null parent and false, the root is inflated standalone and never attached to
        // anything.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AudioPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, null, true, 9878);
        if (proxyResult.isSupported) {
            return (AudioPanelBinding) proxyResult.result;
        }
        // attachToParent requires a non-null viewGroup, because addView is called on it directly
        // after the detached inflate.
        View root = layoutInflater.inflate(R.layout.view_audio_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioPanelBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, null, true, 9880);
        if (proxyResult.isSupported) {
            return (AudioPanelBinding) proxyResult.result;
        }
        // Lookups run in order, record_btn then record_hint_text, with i updated before each; if
        // only the text view is missing, the exception names record_hint_text.
        int i = R.id.record_btn;
        AudioCircleView recordButton = view.findViewById(R.id.record_btn);
        if (recordButton != null) {
            i = R.id.record_hint_text;
            TextView recordHintText = view.findViewById(R.id.record_hint_text);
            if (recordHintText != null) {
                // The cast assumes the passed root is a ConstraintLayout; any other root type
                // throws ClassCastException here rather than the missing-view exception.
                return new AudioPanelBinding((ConstraintLayout) view, recordButton, recordHintText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
