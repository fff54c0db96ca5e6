/*
 * Shows a document inside this layout by choosing a reader for the book's format and adding that
 * reader's view as a child. Opening a book stores the address, password, format and headers,
 * closes any current reader, and works out the format before creating the reader. The format comes
 * from the caller, else from the content MIME type, else from the file extension of the resolved
 * path. Options, the image and content loaders and the clients are set on the view first and
 * handed to each new reader before it opens. Calls made while no reader exists are ignored.
 */
package com.zenlafen.ixnevex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;

import com.zenlafen.ixnevex.helper.Utils;
import com.zenlafen.ixnevex.reader.IReaderContentLoader;
import com.zenlafen.ixnevex.reader.IReaderImageLoader;
import com.zenlafen.ixnevex.reader.IReaderMarkClient;
import com.zenlafen.ixnevex.reader.IReaderSearchClient;
import com.zenlafen.ixnevex.reader.IReaderSelectionClient;
import com.zenlafen.ixnevex.reader.IxneVex;
import com.zenlafen.ixnevex.reader.IxneVexFactory;

import app.support.utils.AppUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hosts at most one reader, created by IxneVexFactory for the book's format, as a child view. The
 * reader's callbacks are forwarded to the Listener. While no reader exists, queries return
 * defaults: 0 pages, scale 1 and an empty version.
 */
public class IxneVexView extends FrameLayout implements IxneVex.Listener {
    public static final int ERROR_NO_READER = 2000;
    public static final int ERROR_OPEN_FAIL = 2001;
    public static final int ERROR_INVALID_PASSWORD = 2002;

    public static final int INFO_BOOK_LOADED = 1000;
    public static final int INFO_PAGE_CHANGED = 1001;
    public static final int INFO_SCALE_CHANGED = 1002;
    public static final int INFO_CELL_SELECTED = 1003;
    public static final int INFO_LINK_EVENT = 1004;
    public static final int INFO_SCROLL_TO_DOCUMENT_TOP = 1005;
    public static final int INFO_ON_SINGLE_TAP = 1006;
    public static final int INFO_ON_SCROLL = 1007;
    public static final int INFO_REFRESH = 1008;
    public static final int INFO_PAGE_LOADED = 1009;

    public static final int OPTION_PDF_SHOW_PAGE_NUMBER = 3000;
    public static final int OPTION_PDF_SPACE_SIZE = 3001;
    public static final int OPTION_PDF_SPACE_COLOR = 3002;
    public static final int OPTION_PDF_ENABLE_DOUBLE_TAP = 3003;
    public static final int OPTION_MINIMUM_SCALE = 3004;
    public static final int OPTION_WORD_AUTO_SCALE_WHEN_OPEN = 3100;

    public static final String ERROR_MSG_KEY = "errmsg";
    public static final String LINK_DATA_KEY = "link";
    public static final String SELECTION_KEY_VALUE = "value";
    public static final String SELECTION_KEY_FORMULA = "formula";

    public static final int REPORT_OPEN_FILE = 4000;                // open file report
    public static final int REPORT_OPEN_CONSUMING = 4001;           // open consuming
    public static final int REPORT_ELAPSED_TIME = 4002;             // elapsed time

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOAD = 1;
    private static final int STATE_OPEN = 2;
    private static final int STATE_ERROR = -1;

    private IxneVex mReader;
    private Context mContext;
    private Listener mListener;
    private int mState;

    private SparseArray<String> mOptions;

    private Uri mUri;
    private String mPassword;
    private Map<String, String> mHeaders;
    private String mFormat;

    private IReaderImageLoader mImageLoader = new IReaderImageLoader() {
        @Override
        public Bitmap load(String uri) {
            if (uri.startsWith("file://")) {
                uri = uri.substring(7);
            }
            return BitmapFactory.decodeFile(uri);
        }
    };
    private IReaderContentLoader mContentLoader;
    private IReaderSelectionClient mSelectionClient;
    private IReaderSearchClient mSearchClient;

    private IReaderMarkClient mMarkClient;

    public interface Listener {
        void onError(int what, Bundle extra);

        void onInfo(int what, Bundle extra);

        void onReport(String name, JSONObject output);
    }

    public IxneVexView(Context context) {
        super(context);
        mContext = context;
        mState = STATE_IDLE;
    }

    public void openBook(Uri uri) {
        openBook(uri, null);
    }

    public void openBook(Uri uri, String password) {
        openBook(uri, password, null);
    }

    public void openBook(Uri uri, String password, String format) {
        openBook(uri, password, format, null);
    }

    /**
     * The fields are overwritten before the null check, so a null uri replaces the stored
     * password, format and headers but leaves any open reader in place. Any other uri first closes
     * the current reader, then loads the new book.
     */
    public void openBook(Uri uri, String password, String format, Map<String, String> headers) {
        mUri = uri;
        mPassword = password;
        mFormat = format;
        mHeaders = headers;

        if (null == mUri) {
            return;
        }
        closeBook();
        loadBook();
    }

    public void openBook(String path) {
        if (path.startsWith("/")) {
            path = AppUtils.concatTwo("file://", path);
        }
        openBook(Uri.parse(path));
    }

    /**
     * The reader is closed before its view is removed, and its listener is cleared so callbacks
     * that come after closing no longer reach this view's listener.
     */
    public void closeBook() {
        if (mReader != null) {
            mReader.close();
            removeView(mReader.getView());
            mState = STATE_IDLE;
            mReader.setListener(null);
            mReader = null;
        }
    }

    public void refresh() {
        if (mReader != null) {
            mReader.refresh();
        }
    }

    public void turnTo(int page) {
        if (mReader != null) {
            mReader.turnTo(page);
        }
    }

    public int getCurrentPage() {
        int res = 0;
        if (mReader != null) {
            res = mReader.getCurrentPage();
        }
        return res;
    }

    public int getTotalPage() {
        int res = 0;
        if (mReader != null) {
            res = mReader.getTotalPage();
        }
        return res;
    }

    public void setScale(float scale) {
        if (mReader != null) {
            mReader.setScale(scale);
        }
    }

    public void updateBackgroundStatus(boolean isBackground) {
        if (mReader != null) {
            mReader.updateBackgroundStatus(isBackground);
        }
    }

    public float getScale() {
        float res = 1;
        if (mReader != null) {
            res = mReader.getScale();
        }
        return res;
    }

    public float getMaxScale() {
        float res = 1;
        if (mReader != null) {
            res = mReader.getMaxScale();
        }
        return res;
    }

    public float getMinScale() {
        float res = 1;
        if (mReader != null) {
            res = mReader.getMinScale();
        }
        return res;
    }

    public void clearSelection() {
        if (mReader != null) {
            mReader.clearSelection();
        }
    }

    public void startSearch(String text, boolean matchCase) {
        if (mReader != null) {
            mReader.startSearch(text, matchCase);
        }
    }

    public void stopSearch() {
        if (mReader != null) {
            mReader.stopSearch();
        }
    }

    public void selectSearchResult(int index) {
        if (mReader != null) {
            mReader.selectSearchResult(index);
        }
    }



    public String getVersion() {
        String version = "";
        if (mReader != null) {
            version = mReader.getVersion();
        }
        return version;
    }

    /**
     * Stores an option that is passed to the reader when a book is opened.
     */
    public void setOption(int optionId, String option) {
        // The array is created lazily, so options set before the first open are kept and reach
        // every reader created later; a repeated id replaces its earlier value.
        if (mOptions == null) {
            mOptions = new SparseArray<String>();
        }
        mOptions.put(optionId, option);
    }

    /**
     * Only readers created after this call are affected; a reader that is already open keeps the
     * options it was given.
     */
    public void resetOptions() {
        if (mOptions != null) {
            mOptions.clear();
            mOptions = null;
        }
    }

    /**
     * Like the other setters below, this only stores the value; an open reader keeps its old
     * loader or client until the next book is opened.
     */
    public void SetImageLoader(IReaderImageLoader loader) {
        mImageLoader = loader;
    }

    public void setContentLoader(IReaderContentLoader contentLoader) {
        mContentLoader = contentLoader;
    }

    public void setSelectionClient(IReaderSelectionClient selectionClient) {
        mSelectionClient = selectionClient;
    }

    public void setSearchClient(IReaderSearchClient searchClient) {
        mSearchClient = searchClient;
    }



    public void setMarkClient(IReaderMarkClient markClient) {
        mMarkClient = markClient;
    }

    public void clearMarks() {
        if (mReader != null) {
            mReader.clearMarks();
        }
    }

    public void markText(int blockIdx, int start, int blockIdxSecond, int end, int markIdx) {
        if (mReader != null) {
            mReader.markText(blockIdx, start, blockIdxSecond, end, markIdx);
        }
    }

    public void scrollXY(int x, int y) {
        if (mReader != null) {
            mReader.scrollXY(x, y);
        }
    }

    /**
     * Errors from the reader, and from loading here, go only to the listener set with setListener;
     * with none set they are dropped.
     */
    @Override
    public void onError(int type, final Bundle extra) {
        if (null != mListener) {
            mListener.onError(type, extra);
        }
    }

    @Override
    public void onInfo(int type, Bundle extra) {
        if (null != mListener) {
            mListener.onInfo(type, extra);
        }
    }

    /**
     * Reports go to the view's listener and also to the global report listener from
     * IxneVexConfig.
     */
    @Override
    public void onReport(String name, JSONObject output) {
        // The two listeners are independent, so a report still reaches the global listener when no
        // view listener is set.
        if (null != mListener) {
            mListener.onReport(name, output);
        }

        if (IxneVexConfig.getReportListener() != null) {
            IxneVexConfig.getReportListener().onReport(name, output);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The reader's snapshot is drawn after the children, so it is painted on top of the
        // reader's own view.
        super.draw(canvas);
        if (mReader != null) {
            mReader.drawSnapshot(canvas);
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void loadBook() {
        if (null == mUri) {
            return;
        }

        mState = STATE_LOAD;
        // An empty or null format is first looked up from the resolver's MIME type; for example
        // "application/pdf" maps to "pdf".
        if (TextUtils.isEmpty(mFormat)) {
            // Derive the format from the content MIME type
            String type = mContext.getContentResolver().getType(mUri);
            mFormat = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }

        // Still no format: use the text after the last dot of the resolved path, so
        // "/sdcard/a.pdf" gives "pdf". With no dot, lastIndexOf gives -1 and the whole path
        // becomes the format. Only a null path stops here with ERROR_NO_READER.
        if (TextUtils.isEmpty(mFormat)) {
            String file = Utils.getPathFromUri(mContext, mUri);
            if (null == file) {
                mState = STATE_ERROR;
                onError(IxneVexView.ERROR_NO_READER, null);
                return;
            }
            mFormat = file.substring(file.lastIndexOf(".") + 1, file.length());
        }

        didLoad();
    }

    private void didLoad() {
        // The factory chooses the reader class from the format string; a null result means no
        // reader handles that format.
        mReader = IxneVexFactory.createReader(mContext, mFormat);

        if (null == mReader) {
            mState = STATE_ERROR;
            onError(IxneVexView.ERROR_NO_READER, null);
            return;
        }

        // Options, loaders and clients are applied before open so the reader has them while the
        // book loads; clients that were never set are passed on as null.
        if (null != mOptions) {
            mReader.setOptions(mOptions);
        }

        mReader.SetImageLoader(mImageLoader);
        mReader.setContentLoader(mContentLoader);
        mReader.setSelectionClient(mSelectionClient);
        mReader.setSearchClient(mSearchClient);
        mReader.setMarkClient(mMarkClient);

        // The listener is attached before open so that errors or info raised during open already
        // reach this view.
        mReader.setListener(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mReader.getView());
        mReader.open(mUri, mPassword, mFormat);
        mState = STATE_OPEN;
    }

}
