/*
 * Builds a title bar in code: a back icon pinned left, a bold single-line title centered, and a
 * horizontal row of right-side buttons pinned right. The constructor first copies XML attributes
 * into fields, then builds each child view from those fields, so the fields decide the initial
 * look while later setters change fields and views directly. Clicks on the back icon, the title
 * and the first right button can all be routed through onClick to one TitleBarListener. With no
 * listener, the back icon finishes the hosting Activity. Most methods first call PatchProxy.proxy
 * and either return early or return its result when that call reports isSupported.
 */
package com.zalvolia.android.ecp.ui.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.zalvolia.android.ecp.R;
import com.zalvolia.android.ecp.ui.UIUtilKt;
import com.zalvolia.android.ecp.ui.ViewUtils;

import app.base.common.ui.view.util.DisplayHelper;
import app.statusbar.ColorResolver;
import ui.titlebar.TitleBarLayoutListener;
import ui.touch.TouchAreaExpander;

/**
 * @description: 封装统一导航
 */
public class EcpCommonTitleBar extends RelativeLayout implements View.OnClickListener {

    /**
     * Shared by all instances and passed to each PatchProxy.proxy call below. A method runs its
     * own body only when that call does not report isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Scaled 16, used in three places: the back icon's left margin, the title's left and right
     * padding, and each right button's end margin.
     */
    public static final int DEFAULT_HORIZONTAL_MARGIN = UIUtilKt.scaleInt(16);

    public static final int DEFAULT_RIGHT_TEXT_PADDING = UIUtilKt.scaleInt(11);

    /**
     * Scaled through UIUtilKt.scaleSp in init, and used only when ecp_title_text_size is absent.
     */
    public static final float DEFAULT_TITLE_SIZE = 17;

    // right text 14
    public static final float DEFAULT_RIGHT_TEXT_SIZE = 14;

    // 右侧按钮的翻转方式
    public static final int FLIP_RIGHT_TEXT_NONE = 0;
    /**
     * Compared with the integer ecp_right_text_drawable_flip attribute in generateRightButton. Any
     * other value, FLIP_RIGHT_TEXT_NONE included, leaves the button unflipped.
     */
    public static final int FLIP_RIGHT_TEXT_X = 1;
    public static final int FLIP_RIGHT_TEXT_Y = 2;

    private Context mContext;

    private ImageView mBackImageView;
    private LinearLayout mRightLayout;
    private TextView mTitleText;
    private TextView mRightText;

    private boolean isLightTheme; //true 浅色模式，false 深色模式

    /**
     * Set once adjustStatusBar has grown the bar. Later calls then return at once, so the status
     * bar height is never added twice.
     */
    private boolean isChangeHeight;

    private @DrawableRes
    int mBackDrawable;
    private @ColorInt
    int mTitleColor;
    /**
     * A color resource id, not a color value. It is resolved through ColorResolver each time the
     * background is applied.
     */
    private @ColorRes
    int mBackgroundColor;

    /**
     * Holds pixels after scaling, which is why it is applied with COMPLEX_UNIT_PX.
     */
    private float mTitleSize;
    private @DrawableRes
    int mRightTextDrawableRes;

    private @StringRes
    int mRightTextStr;

    private @StringRes
    int mTitleStr;

    /**
     * mTitleMaxLength is a character count for a LengthFilter. mTitleMaxWidth holds a dimension
     * resource id, turned into pixels only in createTitleText. A value of 0 disables either one.
     */
    private int mTitleMaxLength;
    private int mTitleMaxWidth;

    /**
     * Decides whether the title gets this view as its click listener at creation, and whether
     * setTitleClickListener has any effect.
     */
    private boolean mTitleClickable;

    // 是否扩大右侧按钮的点击区域
    private boolean needDelegate;
    // 右侧按钮的翻转方式
    private int mRightTextDrawableFlip;

    /**
     * A color value given to each newly generated right button, not a resource id.
     */
    private int mRightTitleColor;

    /**
     * When null, back clicks finish the Activity and title or right-button clicks are dropped.
     */
    private TitleBarListener mListener;

    public EcpCommonTitleBar(Context context) {
        this(context, null);
    }

    public EcpCommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initView, because the views are built from the fields that init fills
     * from the attributes.
     */
    public EcpCommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
        initView();
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 15784).isSupported) {
            return;
        }
        // The index passed to each typedArray getter is that attribute's position in this array.
        // Reordering entries would change which attribute each field reads.
        int[] attrsArr = {
            R.attr.ecp_back_drawable,
            R.attr.ecp_background_color,
            R.attr.ecp_bottom_divider_color,
            R.attr.ecp_light_theme,
            R.attr.ecp_need_delegate,
            R.attr.ecp_right_text,
            R.attr.ecp_right_text_drawable,
            R.attr.ecp_right_text_drawable_flip,
            R.attr.ecp_show_bottom_divider,
            R.attr.ecp_show_right_drawable,
            R.attr.ecp_title,
            R.attr.ecp_title_clickable,
            R.attr.ecp_title_max_length,
            R.attr.ecp_title_max_width,
            R.attr.ecp_title_text_color,
            R.attr.ecp_title_text_size
        };

        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArr);
        if (typedArray != null) {

            // Index 1 is the background color resource, defaulting to ecp_ffffff.
            mBackgroundColor = typedArray.getResourceId(
                1,
                R.color.ecp_ffffff
            );
            isLightTheme = typedArray.getBoolean(3, false);
            mTitleClickable = typedArray.getBoolean(11, false);
            // Index 3 picks the theme. Light uses ecp_fc_5 and the light back icon; dark uses
            // ecp_fc_1 and the dark one. An explicit ecp_back_drawable at index 0 overrides the
            // icon in either case.
            if (isLightTheme) {
                mTitleColor = getResources().getColor(R.color.ecp_fc_5);
                mBackDrawable = typedArray.getResourceId(
                    0,
                    R.drawable.icon_ecp_title_light_back);
            } else {
                mBackDrawable = typedArray.getResourceId(
                    0,
                    R.drawable.icon_ecp_title_dark_back);
                mTitleColor = getResources().getColor(R.color.ecp_fc_1);
            }

            // Index 15. The default is DEFAULT_TITLE_SIZE scaled to pixels.
            mTitleSize = typedArray.getDimension(
                15,
                UIUtilKt.scaleSp(DEFAULT_TITLE_SIZE)
            );

            // Resource ids, where 0 means none. createTitleText and createRightMoreText check for
            // a positive id before using them.
            mTitleStr = typedArray.getResourceId(10, 0);
            mRightTextStr = typedArray.getResourceId(5, 0);

            // When ecp_show_right_drawable is false the id stays 0, so generateRightButton adds no
            // icon even if ecp_right_text_drawable is set.
            boolean isShowRightTextDrawable = typedArray.getBoolean(9, true);
            if (isShowRightTextDrawable) {
                mRightTextDrawableRes = typedArray.getResourceId(6, R.drawable.icon_ecp_title_right);
            }

            mTitleMaxLength = typedArray.getInt(12, 0);
            mTitleMaxWidth = typedArray.getResourceId(13, 0);

            mRightTextDrawableFlip = typedArray.getInt(7, 0);

            // Defaults to true, so right buttons get an enlarged touch area unless the attribute
            // turns it off.
            needDelegate = typedArray.getBoolean(4, true);

            mRightTitleColor = getResources().getColor(R.color.ecp_fc_2);
            // Recycled only after every value has been copied out.
            typedArray.recycle();
        }
        // Registered whether or not any attributes were read.
        getViewTreeObserver().addOnGlobalLayoutListener(new TitleBarLayoutListener(this));
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15756).isSupported) {
            return;
        }
        // Sets the background first, then adds the back icon, the title and the right row in that
        // order. Each create method returns early if its view already exists.
        setBackgroundColor(ColorResolver.getColorRes(mContext, mBackgroundColor, false));
        createBackText();
        createTitleText();
        createRightMoreText();
    }

    private void createBackText() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15783).isSupported) {
            return;
        }
        if (mBackImageView != null) {
            return;
        }
        // Pinned to the parent's left edge, centered vertically, and inset by
        // DEFAULT_HORIZONTAL_MARGIN.
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        leftParams.setMargins(DEFAULT_HORIZONTAL_MARGIN, 0, 0, 0);
        mBackImageView = new ImageView(mContext);
        mBackImageView.setImageResource(mBackDrawable);
        // The bar itself handles this click, so the back icon works even before setListener is
        // called.
        mBackImageView.setOnClickListener(this);
        mBackImageView.setLayoutParams(leftParams);
        addView(mBackImageView);
    }

    private void createTitleText() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15788).isSupported) {
            return;
        }
        if (mTitleText != null) {
            return;
        }

        Typeface typeface = Typeface.DEFAULT_BOLD;

        mTitleText = new TextView(mContext);
        mTitleText.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centered on the whole bar rather than between the side views. The max width and end
        // ellipsis keep long titles short.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mTitleText.setLayoutParams(titleParams);
        mTitleText.setPadding(DEFAULT_HORIZONTAL_MARGIN, 0, DEFAULT_HORIZONTAL_MARGIN, 0);
        mTitleText.setTextColor(mTitleColor);
        // Default cap of a scaled 200. It is replaced below when ecp_title_max_width names a
        // dimension resource.
        mTitleText.setMaxWidth(UIUtilKt.scaleInt(200));
        mTitleText.setTypeface(typeface);
        mTitleText.setSingleLine(true);
        mTitleText.setEllipsize(TextUtils.TruncateAt.END);
        mTitleText.setMaxLines(1);
        // Pixels, because mTitleSize was already scaled in init.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        if (mTitleMaxWidth > 0) {
            mTitleText.setMaxWidth(getResources().getDimensionPixelOffset(mTitleMaxWidth));
        }
        if (mTitleStr > 0) {
            mTitleText.setText(mTitleStr);
        }
        if (mTitleClickable) {
            mTitleText.setOnClickListener(this);
        }
        // The filter is installed after the attribute title is set, so it only cuts text given
        // later. For example, a limit of 5 turns setTitle("Checkout") into "Check".
        if (mTitleMaxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(mTitleMaxLength)};
            mTitleText.setFilters(filters);
        }
        addView(mTitleText);
    }

    private void createRightLayout() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15782).isSupported) {
            return;
        }
        if (mRightLayout != null) {
            return;
        }
        mRightLayout = new LinearLayout(mContext);
        // Full height and pinned right, so the buttons inside can center vertically on the bar.
        LayoutParams rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightLayoutParams.setMargins(0, 0, 0, 0);
        mRightLayout.setLayoutParams(rightLayoutParams);
        mRightLayout.setPadding(0, 0, 0, 0);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRightLayout, rightLayoutParams);
    }

    private void createRightMoreText() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15757).isSupported) {
            return;
        }
        if (mRightText != null) {
            return;
        }
        // The row must exist before generateRightButton adds to it.
        createRightLayout();
        mRightText = generateRightButton(
            mRightTextDrawableRes,
            mRightTextStr > 0 ? getResources().getString(mRightTextStr) : null,
            clickListener
        );
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15779).isSupported) {
            return;
        }
        // Back is checked before the null-listener test because it has its own fallback. With no
        // listener, the context must be an Activity, since it is cast and finished.
        if (v == mBackImageView) {
            if (mListener == null) {
                Activity activity = (Activity) mContext;
                activity.finish();
            } else {
                mListener.onBackClick();
            }
        } else {
            if (mListener == null) {
                return;
            }
            // Any view other than the title and the first right button falls through and is
            // ignored.
            if (v == mTitleText) {
                mListener.onTitleClick();
            } else if (v == mRightText) {
                mListener.onRightTextClick();
            }
        }
    }

    public void adjustStatusBar() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15777).isSupported) {
            return;
        }
        // Same as calling the overload with a delta of zero.
        adjustStatusBar(0);
    }

    /**
     * Makes the bar reach under the status bar. The height becomes the dimension resolved from
     * size_44_dp plus the status bar height, the top padding takes the status bar height, and the
     * content is pushed to the bottom.
     */
    public void adjustStatusBar(int deltaHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(deltaHeight)}, this, changeQuickRedirect, false,
            15763).isSupported) {
            return;
        }
        // Only the first call per instance changes anything.
        if (isChangeHeight) {
            return;
        }
        // With a 72px status bar and a deltaHeight of -8, the top padding is 64 and the height
        // grows by 64.
        int statusBarHeight = DisplayHelper.getStatusBarHeight(mContext) + deltaHeight;
        DisplayHelper.updateSize(this,
            -3,
            getResources().getDimensionPixelSize(
                ColorResolver.getColorValue(R.dimen.size_44_dp)) + statusBarHeight
        );
        setGravity(Gravity.BOTTOM);
        ViewUtils.updatePadding(this,
            -3, statusBarHeight,
            -3, -3);
        isChangeHeight = true;
    }


    /**
     * A listener whose onClick does nothing. createRightMoreText gives it to the first right
     * button, so that button ignores taps until setListener or setRightTextClickListener replaces
     * it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };


    /**
     * Adds a button at the front of the right row, using index -1, and returns it.
     */
    public TextView generateRightButton(int imgId, CharSequence text, OnClickListener clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(imgId), text, clickListener}, this,
            changeQuickRedirect, false, 15762);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        return generateRightButton(imgId, text, clickListener, -1);
    }


    /**
     * Builds a button with the right-button color, an optional left icon and optional text, and
     * inserts it into mRightLayout, which must already exist. An index of 0 or below puts it
     * first. A larger index is clamped to the child count, so with 2 children an index of 5 places
     * it at position 2.
     */
    private TextView generateRightButton(int imgId, CharSequence text, OnClickListener clickListener, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(imgId), text, clickListener,
            new Integer(index)}, this, changeQuickRedirect, false, 15780);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        TextView btn = new TextView(mContext);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, 0, DEFAULT_HORIZONTAL_MARGIN, 0);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        btn.setLayoutParams(textParams);
        // The one-argument setTextSize takes sp, unlike the title's pixel size.
        btn.setTextSize(DEFAULT_RIGHT_TEXT_SIZE);
        btn.setTextColor(mRightTitleColor);
        btn.setGravity(Gravity.CENTER_VERTICAL);
        // An id of 0 means no icon, which is what init leaves when the right drawable is hidden.
        if (imgId != 0) {
            btn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, imgId), null, null, null);
        }

        if (!TextUtils.isEmpty(text)) {
            btn.setText(text);
        }

        // The negative scale mirrors the whole button, text included, not just the icon.
        switch (mRightTextDrawableFlip) {
            case FLIP_RIGHT_TEXT_X:
                btn.setScaleX(-1f);
                break;
            case FLIP_RIGHT_TEXT_Y:
                btn.setScaleY(-1f);
                break;
            default:
                break;
        }

        btn.setOnClickListener(clickListener);
        if (index > 0) {
            mRightLayout.addView(btn, Math.min(index, mRightLayout.getChildCount()));
        } else {
            mRightLayout.addView(btn, 0);
        }
        if (needDelegate) {
            // Asks TouchAreaExpander to enlarge this button's touch area within mRightLayout,
            // passing 16.
            TouchAreaExpander.getInstance(btn, mRightLayout).expandTouchArea(16.0f);
        }
        return btn;
    }


    public void setTitle(CharSequence text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 15771).isSupported) {
            return;
        }
        if (mTitleText != null) {
            mTitleText.setText(text);
        }
    }

    public void setBackViewEnable(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
            false, 15760).isSupported) {
            return;
        }
        if (mBackImageView != null) {
            mBackImageView.setEnabled(enabled);
        }
    }

    public void setRightViewEnable(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
            false, 15781).isSupported) {
            return;
        }
        if (mRightText != null) {
            mRightText.setEnabled(enabled);
        }
    }

    public View getRightLayout() {
        return mRightLayout;
    }


    /**
     * Stores the id as well as applying it, unlike setRightTextDrawableRes, which only applies it.
     * Before the right button exists, only the field changes.
     */
    public void setRightDrawable(int rightDrawableRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(rightDrawableRes)}, this, changeQuickRedirect, false,
            15769).isSupported) {
            return;
        }
        this.mRightTextDrawableRes = rightDrawableRes;
        if (mRightText != null) {
            mRightText.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, rightDrawableRes),
                null, null, null
            );
        }
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public void setTitleTextColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 15772).isSupported) {
            return;
        }
        mTitleColor = color;
        if (mTitleText != null) {
            mTitleText.setTextColor(mTitleColor);
        }
    }

    /**
     * Setting text also removes the icon, so the button switches to text only.
     */
    public void setRightText(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 15773).isSupported) {
            return;
        }
        if (mRightText != null) {
            mRightText.setText(text);
            mRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public void setRightTextColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 15770).isSupported) {
            return;
        }
        if (mRightText != null) {
            mRightText.setTextColor(color);
        }
    }

    /**
     * Takes sp and stores the scaled pixel value, the same way init fills mTitleSize.
     */
    public void setTitleTextSize(float sizeSp) {
        if (PatchProxy.proxy(new Object[]{new Float(sizeSp)}, this, changeQuickRedirect, false, 15767).isSupported) {
            return;
        }
        mTitleSize = UIUtilKt.scaleSp(sizeSp);
        if (mTitleText != null) {
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleSize);
        }
    }

    public interface TitleBarListener {

        /**
         * 点击后退回调
         */
        void onBackClick();

        /**
         * 点击标题回调
         */
        void onTitleClick();

        /**
         * 点击右侧按钮回调
         */
        void onRightTextClick();
    }

    /**
     * Fades only the child views, so the bar's own background keeps its opacity. All three views
     * must already exist.
     */
    public void setAlphaWithoutBackground(float alpha) {
        if (PatchProxy.proxy(new Object[]{new Float(alpha)}, this, changeQuickRedirect, false, 15759).isSupported) {
            return;
        }
        mBackImageView.setAlpha(alpha);
        mTitleText.setAlpha(alpha);
        mRightLayout.setAlpha(alpha);
    }

    /**
     * Returns early when the mode is unchanged. Light switches to a transparent background and an
     * ecp_fc_5 title; dark switches to an ecp_fc_1 title on ecp_ffffff. Both go through the public
     * setters, so fields and views stay in step. A null argument fails when it is unboxed for the
     * comparison.
     */
    public void setTitleBarLightMode(Boolean isLightTheme) {
        if (PatchProxy.proxy(new Object[]{isLightTheme}, this, changeQuickRedirect, false, 15774).isSupported) {
            return;
        }
        if (this.isLightTheme == isLightTheme) {
            return;
        }
        this.isLightTheme = isLightTheme;
        if (isLightTheme) {
            setBackDrawable(R.drawable.icon_ecp_title_light_back);
            setBackgroundColorInt(R.color.transparent);
            setTitleTextColor(getResources().getColor(R.color.ecp_fc_5));
        } else {
            setBackDrawable(R.drawable.icon_ecp_title_dark_back);
            setBackgroundColorInt(R.color.ecp_ffffff);
            setTitleTextColor(getResources().getColor(R.color.ecp_fc_1));
        }
    }

    public void setTitleEllipsize(TextUtils.TruncateAt where) {
        if (PatchProxy.proxy(new Object[]{where}, this, changeQuickRedirect, false, 15765).isSupported) {
            return;
        }
        if (mTitleText != null) {
            mTitleText.setEllipsize(where);
            // A marquee only scrolls while the view is focusable and selected, so these are set
            // together, and -1 repeats it without end. Other modes leave the focus settings as
            // they were.
            if (where == TextUtils.TruncateAt.MARQUEE) {
                mTitleText.setFocusable(true);
                mTitleText.setFocusableInTouchMode(true);
                mTitleText.setMarqueeRepeatLimit(-1);
                mTitleText.setHorizontallyScrolling(true);

                mTitleText.setSelected(true);
            }

        }
    }

    public void setRightTextVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false,
            15789).isSupported) {
            return;
        }
        DisplayHelper.setVisibility(mRightText, visibility);
    }

    /**
     * Reports GONE when the right button was never created.
     */
    public int getRightTextVisibility() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15791);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mRightText != null) {
            return mRightText.getVisibility();
        }
        return View.GONE;
    }

    /**
     * Has no effect unless ecp_title_clickable was true.
     */
    public void setTitleClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 15776).isSupported) {
            return;
        }
        if (mTitleClickable && this.mTitleText != null) {
            this.mTitleText.setOnClickListener(listener);
        }
    }

    public void setRightTextClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 15766).isSupported) {
            return;
        }
        this.mRightText.setOnClickListener(listener);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 15778).isSupported) {
            return;
        }
        if (this.mBackImageView != null) {
            this.mBackImageView.setOnClickListener(listener);
        }
    }

    /**
     * Despite its name, takes a color resource id. The id is stored and resolved through
     * ColorResolver, the same as the attribute value.
     */
    public void setBackgroundColorInt(@ColorRes int backgroundColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(backgroundColor)}, this, changeQuickRedirect, false, 15764)
            .isSupported) {
            return;
        }
        mBackgroundColor = backgroundColor;
        setBackgroundColor(ColorResolver.getColorRes(mContext, mBackgroundColor, false));
    }

    public void setBackButtonVisibility(int visibility) {
        if (PatchProxy.proxy(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false,
            15775).isSupported) {
            return;
        }
        DisplayHelper.setVisibility(mBackImageView, visibility);
    }

    /**
     * Looks the id up inside mRightLayout and reuses a TextView found there, so repeated calls
     * with one id return the same button. A view with that id that is not a TextView is not
     * reused; instead, a new button carrying the same id is added at the front.
     */
    public TextView findRightButtonOrCreate(int id, int rightTextDrawable, CharSequence rightTextStr, OnClickListener clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, rightTextDrawable, rightTextStr, clickListener},
            this, changeQuickRedirect, false, 15758);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        View view = mRightLayout.findViewById(id);
        TextView btn;
        if (view instanceof TextView) {
            btn = (TextView) view;
        } else {
            btn = generateRightButton(rightTextDrawable, rightTextStr, clickListener);
            btn.setId(id);
        }
        return btn;
    }

    /**
     * Same placement rule as generateRightButton: an index of 0 or less inserts first, and larger
     * indexes are clamped to the child count.
     */
    public void addViewInRightLayout(View view, int index) {
        if (PatchProxy.proxy(new Object[]{view, index}, this, changeQuickRedirect, false, 15785).isSupported) {
            return;
        }
        if (index > 0) {
            mRightLayout.addView(view, Math.min(index, mRightLayout.getChildCount()));
        } else {
            mRightLayout.addView(view, 0);
        }
    }

    public void removeViewInRightLayout(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15790).isSupported) {
            return;
        }
        mRightLayout.removeView(view);
    }

    /**
     * Keeps mBackDrawable in step with the icon, and assumes the back view was built.
     */
    public void setBackDrawable(@DrawableRes int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 15786).isSupported) {
            return;
        }
        mBackDrawable = resource;
        mBackImageView.setImageResource(mBackDrawable);
    }

    /**
     * Applies the icon without storing it in mRightTextDrawableRes.
     */
    public void setRightTextDrawableRes(@DrawableRes int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 15787).isSupported) {
            return;
        }
        if (mRightText != null) {
            mRightText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, resource), null, null, null);
        }
    }

    /**
     * Ignores null and keeps the previous listener. Otherwise it points all three views back at
     * onClick, which replaces listeners set through the other setters and makes the title
     * clickable even when ecp_title_clickable is false.
     */
    public void setListener(TitleBarListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 15761).isSupported) {
            return;
        }
        if (listener != null) {
            this.mListener = listener;
            mBackImageView.setOnClickListener(this);
            mTitleText.setOnClickListener(this);
            mRightText.setOnClickListener(this);
        }
    }
}
