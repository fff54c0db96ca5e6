// Stand-in for the Lighten image SDK's SmartImageView: the image view its requests load into.
package com.bytedance.lighten.loader;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SmartImageView extends AppCompatImageView {
    public SmartImageView(Context context) {
        this(context, null);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int placeholder;

    /** The drawable shown while no image address is set. */
    public void setPlaceholderImage(int resId) {
        placeholder = resId;
    }

    /** Shows the drawable resource as the loaded image. */
    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }

    /** Shows the image at uri; an empty address shows the placeholder. */
    public void setImageURI(String uri) {
        if (uri == null || uri.isEmpty()) {
            setImageResource(placeholder);
        } else {
            setImageURI(Uri.parse(uri));
        }
    }
}
