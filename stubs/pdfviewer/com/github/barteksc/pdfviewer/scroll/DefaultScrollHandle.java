// Stand-in for the PDF view library's default scroll handle: a plain view beside the pages.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.view.View;

public class DefaultScrollHandle extends View implements g.k.a.a.l.a_2 {
    public DefaultScrollHandle(Context context) {
        super(context);
    }
}
