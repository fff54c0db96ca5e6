// Stand-in for the reader SDK's selection client: the selection's indicators and popup, and the
// selected text.
package com.zenlafen.ixnevex.reader;

import android.os.Bundle;
import android.view.View;

public interface IReaderSelectionClient {
    View getLeftIndicator();

    View getRightIndicator();

    View getPopupMenu();

    void onSelectionChanged(String text, Bundle args);
}
