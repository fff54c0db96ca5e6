/*
 * Forwards a view click to the presenter's end-time callback, if one is set, unless the PatchProxy
 * hook reports that it handled the call.
 */
package app.calendar.time.picker;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickerClickListener implements View.OnClickListener {
    public final TimePickerPresenter picker;


    @Override
    public final void onClick(View v) {

        TimePickerPresenter presenter = this.picker;
        if (!PatchProxy.proxy(new Object[]{presenter, v}, null, null, true, 3700).isSupported) {

            Function0<Unit> onClickCallback = presenter.getOnEndTimeCallback();
            // A null callback means none is registered, and the click then does nothing.
            if (onClickCallback != null) {

                onClickCallback.invoke();

            }

        }

    }



    public PickerClickListener(TimePickerPresenter picker) {

        this.picker = picker;

    }

}
