/*
 * Holds the views of the audio message content layout: a ConstraintLayout root and an
 * AudioPlayControlBar. inflate(inflater) calls the three-argument inflate, which inflates the
 * layout and hands its root to bind. bind finds the bar and either builds the binding or throws.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.ui.widget.AudioPlayControlBar;

public final class AudioMsgContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Found by the id audio_play_bar anywhere under rootView, not only among its direct children.
     */
    public final AudioPlayControlBar audioPlayBar;

    public AudioMsgContentBinding(ConstraintLayout rootView,
                                  AudioPlayControlBar audioPlayBar) {
        this.rootView = rootView;
        this.audioPlayBar = audioPlayBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AudioMsgContentBinding inflate(LayoutInflater inflater) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9753);
		if (pp.isSupported) {
			return (AudioMsgContentBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static AudioMsgContentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
		// attachToParent travels to the proxy boxed as a Byte, 1 for true and 0 for false.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9755);
		if (pp.isSupported) {
			return (AudioMsgContentBinding) pp.result;
		}
        View root = inflater.inflate(R.layout.item_msg_content_audio, parent, false);
        // Attaching happens after inflating with attachToRoot false. As a result, the returned
        // root is the inflated layout itself rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AudioMsgContentBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9754);
		if (pp.isSupported) {
			return (AudioMsgContentBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // If the bar is absent, break leaves the block with id set to audio_play_bar, and the code
        // after the block reports that name.
        missingId: {
            id = R.id.audio_play_bar;
            AudioPlayControlBar audioPlayBar = rootView.findViewById(id);
            if (audioPlayBar == null) {
                break missingId;
            }

            return new AudioMsgContentBinding((ConstraintLayout) rootView, audioPlayBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message is built by concat from the resource
        // name, for example a name ending in id/audio_play_bar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
