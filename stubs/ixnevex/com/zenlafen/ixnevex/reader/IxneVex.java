// Stand-in for the reader SDK's reader base: one reader shows one open document in its view and
// tells its listener what happens. Features a reader lacks (search, marks, selection, content and
// image loaders, refresh) do nothing unless the reader overrides them.
package com.zenlafen.ixnevex.reader;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import org.json.JSONObject;

public abstract class IxneVex {
    public interface Listener {
        void onError(int what, Bundle extra);

        void onInfo(int what, Bundle extra);

        void onReport(String name, JSONObject output);
    }

    public abstract void open(Uri uri, String password, String format);

    public abstract void close();

    public abstract View getView();

    public abstract void setListener(Listener listener);

    public abstract void setOptions(SparseArray<String> options);

    public abstract void drawSnapshot(Canvas canvas);

    public abstract void turnTo(int page);

    public abstract int getCurrentPage();

    public abstract int getTotalPage();

    public abstract void setScale(float scale);

    public abstract float getScale();

    public abstract float getMaxScale();

    public abstract float getMinScale();

    public abstract String getVersion();

    public abstract void scrollXY(int x, int y);

    public void refresh() {
    }

    public void updateBackgroundStatus(boolean isBackground) {
    }

    public void clearSelection() {
    }

    public void startSearch(String text, boolean matchCase) {
    }

    public void stopSearch() {
    }

    public void selectSearchResult(int index) {
    }

    public void clearMarks() {
    }

    public void markText(int blockIdx, int start, int blockIdxSecond, int end, int markIdx) {
    }

    public void SetImageLoader(IReaderImageLoader loader) {
    }

    public void setContentLoader(IReaderContentLoader loader) {
    }

    public void setSelectionClient(IReaderSelectionClient client) {
    }

    public void setSearchClient(IReaderSearchClient client) {
    }

    public void setMarkClient(IReaderMarkClient client) {
    }
}
