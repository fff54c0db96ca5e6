/*
 * Lists four animator callback kinds; a static hotfix redirect slot is the enum's only other
 * member.
 */
package com.zalvolia.android.ecp.calendar.impl.util;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum MonthViewAttr$AnimatorCallbackType {
    None,
    Open,
    Close,
    OpenAfterClosed;

    public static ChangeQuickRedirect changeQuickRedirect;
}
