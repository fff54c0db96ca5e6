/*
 * Binds the message input layout so its views can be reached as typed fields. The root is a
 * ConstraintLayout holding the RichTextEditText et_input, an IconPanelView, the PanelViewGroup
 * kb_panel_container, a reply row with its text and close icon, and view_ban_bg. The inflate
 * overloads inflate input_view_group and pass the tree to bind, which requires nine child ids plus
 * a ConstraintLayout root and throws naming the first missing id. Each static factory first offers
 * its arguments to PatchProxy and returns the proxied result when supported. ivInputView is filled
 * with the root itself rather than a child.
 */
package app.im.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.im.impl.input.icon.IconPanelView;
import com.zalvolia.android.ecp.im.impl.input.keyboard.RichTextEditText;
import com.zalvolia.android.ecp.im.impl.input.panel.PanelViewGroup;

import androidx.viewbinding.ViewBinding;

public final class InputViewGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RichTextEditText etInput;

    @NonNull
    public final IconPanelView iconInputView;

    /**
     * The same object as rootView, since bind casts the root and passes it for this parameter;
     * changes made through either field affect one view.
     */
    @NonNull
    public final ConstraintLayout ivInputView;

    @NonNull
    public final ImageView ivBtnCloseReply;

    @NonNull
    public final PanelViewGroup kbPanelContainer;

    @NonNull
    public final LinearLayout llReply;

    @NonNull
    public final AppCompatTextView tvReplyMsg;

    @NonNull
    public final View viewBanBg;

    /**
     * bind passes the root twice, once as rootView and once as ivInputView, so these two positions
     * must keep receiving the same object.
     */
    public InputViewGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerVertical,
                                 @NonNull RichTextEditText etInput, @NonNull IconPanelView iconInputView,
                                 @NonNull ConstraintLayout ivInputView, @NonNull ImageView ivBtnCloseReply,
                                 @NonNull PanelViewGroup kbPanelContainer, @NonNull LinearLayout llEtContainer,
                                 @NonNull LinearLayout llReply, @NonNull AppCompatTextView tvReplyMsg,
                                 @NonNull View viewBanBg) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.iconInputView = iconInputView;
        this.ivInputView = ivInputView;
        this.ivBtnCloseReply = ivBtnCloseReply;
        this.kbPanelContainer = kbPanelContainer;
        this.llReply = llReply;
        this.tvReplyMsg = tvReplyMsg;
        this.viewBanBg = viewBanBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static InputViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported PatchProxy result short-circuits the method; otherwise inflation proceeds
        // with no parent.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater}, null, null,
                true, 9700);
        if (r.isSupported) {
            return (InputViewGroupBinding) r.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputViewGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes into the argument array as a Byte, 1 or 0.
        PatchProxyResult r = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                null, true, 9701);
        if (r.isSupported) {
            return (InputViewGroupBinding) r.result;
        }
        // With attachToRoot false, the call returns the inflated root, which bind needs; parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.input_view_group, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputViewGroupBinding bind(@NonNull View rootView) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{rootView}, null, null,
                true, 9699);
        if (r.isSupported) {
            return (InputViewGroupBinding) r.result;
        }
        int id;
        // Each failed lookup breaks here with id set to that view's id; completing the block
        // returns the binding.
        missingId:
        {
            // divider_vertical is checked first, so it is the one reported whenever it is missing,
            // even if later ids are missing too.
            id = R.id.divider_vertical;
            View dividerVertical = rootView.findViewById(id);
            if (dividerVertical == null) {
                break missingId;
            }

            id = R.id.et_input;
            RichTextEditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.icon_input_view;
            IconPanelView iconInputView = rootView.findViewById(id);
            if (iconInputView == null) {
                break missingId;
            }

            // The root itself is used as ivInputView, with no lookup, and id is not updated. If
            // the root is not a ConstraintLayout, this cast throws ClassCastException before the
            // remaining ids are checked.
            ConstraintLayout ivInputView = (ConstraintLayout) rootView;

            id = R.id.iv_btn_close_reply;
            ImageView ivBtnCloseReply = rootView.findViewById(id);
            if (ivBtnCloseReply == null) {
                break missingId;
            }

            id = R.id.kb_panel_container;
            // PanelViewGroup is cast at this assignment, so a view with this id of another type
            // fails with ClassCastException rather than the missing-view message.
            PanelViewGroup kbPanelContainer = rootView.findViewById(id);
            if (kbPanelContainer == null) {
                break missingId;
            }

            id = R.id.ll_et_container;
            LinearLayout llEtContainer = rootView.findViewById(id);
            if (llEtContainer == null) {
                break missingId;
            }

            id = R.id.ll_reply;
            LinearLayout llReply = rootView.findViewById(id);
            if (llReply == null) {
                break missingId;
            }

            id = R.id.tv_reply_msg;
            AppCompatTextView tvReplyMsg = rootView.findViewById(id);
            if (tvReplyMsg == null) {
                break missingId;
            }

            id = R.id.view_ban_bg;
            View viewBanBg = rootView.findViewById(id);
            if (viewBanBg == null) {
                break missingId;
            }

            // The root is cast again here and passed as rootView; the same object also fills
            // ivInputView.
            return new InputViewGroupBinding((ConstraintLayout) rootView, dividerVertical, etInput,
                    iconInputView, ivInputView, ivBtnCloseReply, kbPanelContainer, llEtContainer,
                    llReply, tvReplyMsg, viewBanBg);
        }
        // The resource name of the first missing id, for example one ending in id/et_input, goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
