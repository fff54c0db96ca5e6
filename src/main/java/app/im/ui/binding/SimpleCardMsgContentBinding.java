/*
 * Binds the simple card message layout. Its ConstraintLayout root holds one primary and two
 * secondary button containers, each with its own loading ImageView and label TextView. It also
 * holds a divider, an after-action text, a MaxLengthTextView body, a from line and a title. Both
 * inflate overloads end in bind, which resolves fourteen ids in a fixed order and either builds
 * the binding with every view or throws, naming the first missing id. Each static method first
 * offers its arguments to PatchProxy.proxy and returns the proxy's result when isSupported is set.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.chat.ui.widget.MaxLengthTextView;

public final class SimpleCardMsgContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The container found under cl_primary_btn. Its label and loading icon are the separate fields
     * primaryButtonText and primaryLoading.
     */
    public final ConstraintLayout primaryButton;

    /**
     * The number in each secondary field name matches the id suffix; for example, secondaryButton1
     * comes from cl_secondary_btn1.
     */
    public final ConstraintLayout secondaryButton1;

    public final ConstraintLayout secondaryButton2;

    /**
     * Typed as a plain View, so any view class under the divider id is accepted.
     */
    public final View divider;

    public final ImageView primaryLoading;

    public final ImageView secondaryLoading1;

    public final ImageView secondaryLoading2;

    public final TextView afterActionText;

    /**
     * Found under tv_content and assigned to a MaxLengthTextView. A plain TextView under that id
     * would throw ClassCastException at the assignment in bind.
     */
    public final MaxLengthTextView content;

    public final TextView fromText;

    public final TextView primaryButtonText;

    public final TextView secondaryButtonText1;

    public final TextView secondaryButtonText2;

    public final TextView titleText;

    /**
     * Parameters follow the same order as the lookups in bind and the field declarations. Swapping
     * two arguments of the same type, such as two of the TextView labels, would still compile but
     * would put views in the wrong fields.
     */
    public SimpleCardMsgContentBinding(ConstraintLayout rootView,
                                       ConstraintLayout primaryButton,
                                       ConstraintLayout secondaryButton1,
                                       ConstraintLayout secondaryButton2, View divider,
                                       ImageView primaryLoading,
                                       ImageView secondaryLoading1,
                                       ImageView secondaryLoading2,
                                       TextView afterActionText,
                                       MaxLengthTextView content, TextView fromText,
                                       TextView primaryButtonText,
                                       TextView secondaryButtonText1,
                                       TextView secondaryButtonText2,
                                       TextView titleText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton1 = secondaryButton1;
        this.secondaryButton2 = secondaryButton2;
        this.divider = divider;
        this.primaryLoading = primaryLoading;
        this.secondaryLoading1 = secondaryLoading1;
        this.secondaryLoading2 = secondaryLoading2;
        this.afterActionText = afterActionText;
        this.content = content;
        this.fromText = fromText;
        this.primaryButtonText = primaryButtonText;
        this.secondaryButtonText1 = secondaryButtonText1;
        this.secondaryButtonText2 = secondaryButtonText2;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SimpleCardMsgContentBinding inflate(LayoutInflater inflater) {
		// When the proxy handles the call, its result is cast and returned, and no layout is
		// inflated.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater}, null, null, true, 9762);
		if (pp.isSupported) {
			return (SimpleCardMsgContentBinding) pp.result;
		}
        return inflate(inflater, null, false);
    }

    public static SimpleCardMsgContentBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
		// attachToParent is boxed as a Byte of 1 or 0 in the proxy's argument array.
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
		}, null, null, true, 9763);
		if (pp.isSupported) {
			return (SimpleCardMsgContentBinding) pp.result;
		}
        // Inflated against parent without attaching. The returned view is the layout root, which
        // bind casts.
        View root = inflater.inflate(R.layout.item_msg_content_simple_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SimpleCardMsgContentBinding bind(View rootView) {
		PatchProxyResult pp = PatchProxy.proxy(new Object[]{rootView}, null, null, true, 9764);
		if (pp.isSupported) {
			return (SimpleCardMsgContentBinding) pp.result;
		}
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Fourteen lookups follow in order: the three button containers, the divider, the three
        // loading icons, the after-action text, the content, the from text, the three button
        // labels, then the title. Each sets id before searching, so a break leaves id on the
        // failing view. For example, if only iv_secondary_loading2 is missing, the first six
        // lookups succeed and the seventh breaks with id equal to R.id.iv_secondary_loading2. The
        // remaining seven never run.
        missingId: {
            id = R.id.cl_primary_btn;
            ConstraintLayout primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.cl_secondary_btn1;
            ConstraintLayout secondaryButton1 = rootView.findViewById(id);
            if (secondaryButton1 == null) {
                break missingId;
            }

            id = R.id.cl_secondary_btn2;
            ConstraintLayout secondaryButton2 = rootView.findViewById(id);
            if (secondaryButton2 == null) {
                break missingId;
            }

            // The divider is required like every other view; a layout without it makes bind throw.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_primary_loading;
            ImageView primaryLoading = rootView.findViewById(id);
            if (primaryLoading == null) {
                break missingId;
            }

            id = R.id.iv_secondary_loading1;
            ImageView secondaryLoading1 = rootView.findViewById(id);
            if (secondaryLoading1 == null) {
                break missingId;
            }

            id = R.id.iv_secondary_loading2;
            ImageView secondaryLoading2 = rootView.findViewById(id);
            if (secondaryLoading2 == null) {
                break missingId;
            }

            id = R.id.tv_after_action;
            TextView afterActionText = rootView.findViewById(id);
            if (afterActionText == null) {
                break missingId;
            }

            id = R.id.tv_content;
            MaxLengthTextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView fromText = rootView.findViewById(id);
            if (fromText == null) {
                break missingId;
            }

            id = R.id.tv_primary_btn;
            TextView primaryButtonText = rootView.findViewById(id);
            if (primaryButtonText == null) {
                break missingId;
            }

            id = R.id.tv_secondary_btn1;
            TextView secondaryButtonText1 = rootView.findViewById(id);
            if (secondaryButtonText1 == null) {
                break missingId;
            }

            id = R.id.tv_secondary_btn2;
            TextView secondaryButtonText2 = rootView.findViewById(id);
            if (secondaryButtonText2 == null) {
                break missingId;
            }

            // The last lookup. Reaching the constructor below means all fourteen views were found.
            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after every child lookup has passed.
            return new SimpleCardMsgContentBinding((ConstraintLayout) rootView, primaryButton,
                    secondaryButton1, secondaryButton2, divider, primaryLoading, secondaryLoading1,
                    secondaryLoading2, afterActionText, content, fromText, primaryButtonText,
                    secondaryButtonText1, secondaryButtonText2, titleText);
        }
        // id is whichever value was last set before the break, so the message names exactly one
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
