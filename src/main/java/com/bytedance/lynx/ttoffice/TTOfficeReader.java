/*
 * Shows an office document in a RenderkitView by driving a native reader through the IxneVex
 * interface. open detects the format and creates the native reader on the caller's thread, then
 * opens the book on a single worker thread. close tears the reader down on that same worker, so
 * native open, page selection and close run one at a time in the order they were submitted. Native
 * callbacks come in through the ReaderListener methods and are mostly turned into Messages on
 * mHandler, which passes them to the Listener and redraws. The native reader handle is the shared
 * state: zero means not yet opened or already closed. setOptions must be called before open for
 * its options to be applied.
 */
package com.bytedance.lynx.ttoffice;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.zenlafen.painter.Configuration;
import com.zenlafen.painter.RenderkitContext;
import com.zenlafen.painter.RenderkitView;
import com.zenlafen.ixnevex.IxneVexConfig;
import com.zenlafen.ixnevex.helper.Utils;
import com.zenlafen.ixnevex.reader.IReaderImageLoader;
import com.zenlafen.ixnevex.reader.IxneVex;
import com.ss.android.ugc.bytex.pthread.base.PThreadExecutorsUtils;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class TTOfficeReader extends IxneVex implements View.OnLayoutChangeListener, TTNativeReader.ReaderListener {
    private static final String TAG = "TTOfficeReader";
    /**
     * Indexed directly by the format code from nativeDetectFileFormat to name the type in the
     * open-success bundle; code 0 maps to "unknown".
     */
    private static final String[] FileFormatTypes = new String[]{"unknown", "xlsx", "xlsx", "csv", "doc", "docx", "ppt", "pptx", "pdf",
            "xlsm", "pptm", "docm", "et", "wps", "dps", "potx"};
    /**
     * Makes close idempotent: once set, later close calls return at once.
     */
    private boolean hasClosed;
    private RenderkitView mRenderkitView;
    /**
     * Native reader handle from nativeInitReader; zero before open, after a failed init and after
     * close, and passed as-is to every native call.
     */
    private long mReaderHandler;
    private TTNativeReader mNativeReader;
    /**
     * Canvas handle returned by nativeInitRenderKit; onLayoutChange forwards size changes only
     * while both this and the reader handle are non-zero.
     */
    private long mCanvasViewHandler;
    private Context mContext;
    /**
     * Last laid-out view size, recorded even before open so that nativeInitRenderKit starts with
     * the current size.
     */
    private int mWidth;
    private int mHeight;
    private Uri mUri;
    private SparseArray<String> mOptions;
    private ArrayList<String> mPageList;
    private int mType;
    /**
     * Stays -1 until the first page-changed message, so that a first turnTo(0) is not skipped as a
     * repeat of the current page.
     */
    private int mCurrentPage = -1;
    private int mTotalPages;
    private IReaderImageLoader mImageLoader;
    private Listener mListener;
    private static boolean isRenderKitInited;
    /**
     * Single worker thread, so queued open, turnTo and close tasks never overlap and run in
     * submission order.
     */
    private ExecutorService mExecutor;
    /**
     * Set when open starts; close reports the time since then as the elapsed reading time.
     */
    private long mTimeBegin;

    private static final String VERSION_STR = "release.2.0.14";
    /**
     * Crypt parameters from onCryptReport, held until the next open-result report attaches them.
     */
    private JSONObject mCryptInfo;


    /**
     * Queues message 4002 so the report reaches the listener on mHandler's thread; the long
     * duration is cast to int, keeping only its low 32 bits.
     */
    private void ReportElapsedTime(int file_type, long elapsed_time) {
        if (mListener == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("file_type", file_type);
        bundle.putInt("elapsed_time", (int)elapsed_time);

        final Message message = new Message();
        message.what = 4002;
        message.obj = bundle;
        mHandler.sendMessage(message);
    }

    /**
     * Also used by turnTo with a file length of 0. Both longs are cast to int, so a file of
     * 3,000,000,000 bytes arrives as a negative length.
     */
    private void ReportOpenConsuming(int file_type, long file_length, long open_consuming) {
        if (mListener == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("file_type", file_type);
        bundle.putInt("file_length", (int)file_length);
        bundle.putInt("open_consuming", (int)open_consuming);

        final Message message = new Message();
        message.what = 4001;
        message.obj = bundle;
        mHandler.sendMessage(message);
    }

    /**
     * Nothing is queued when no listener is set, and in that case any pending crypt info stays for
     * a later report.
     */
    private void ReportOpenFile(int file_type, int open_result) {
        if (mListener == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("file_type", file_type);
        bundle.putInt("open_result", open_result);
        if (mCryptInfo != null) {
            bundle.putString("crypt_info", mCryptInfo.toString());
            // Cleared after copying, so a given set of crypt parameters is attached to one
            // open-result report only.
            mCryptInfo = null;
        }

        final Message message = new Message();
        message.what = 4000;
        message.obj = bundle;
        mHandler.sendMessage(message);
    }


    /**
     * The view gets this object as its layout listener before any open, so mWidth and mHeight are
     * known by the time open creates the canvas.
     */
    public TTOfficeReader(Context ctx) {
        mContext = ctx;
        mNativeReader = new TTNativeReader(this);
        initRenderkit(mContext);
        mRenderkitView = new RenderkitView(mContext);
        mRenderkitView.addOnLayoutChangeListener(this);
        // A one-thread executor whose thread is named so it can be found in thread dumps; close
        // shuts it down only after its close task has run.
        mExecutor = PThreadExecutorsUtils.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new PthreadThread(runnable);
                thread.setName("ReaderWorkThread");
                return thread;
            }
        });
        // Registers this reader with the shared static image loader manager, which close later
        // stops.
        mImageLoaderManager.SetReader(this);
    }

    /**
     * Sets up the render kit once per process; the static flag guards every later construction.
     */
    public static void initRenderkit(final Context context) {
        Log.e(TAG, "initRenderkit ImageLoader :" + mImageLoaderManager + ", inited:" + isRenderKitInited);
        if (isRenderKitInited) {
            return;
        }
        // Set before the task is handed over, so a second call returns at once even if
        // initialization has not finished yet.
        isRenderKitInited = true;
        final Runnable initTask = new Runnable() {
            @Override
            public void run() {
                RenderkitContext.getInstance().init(false);
                Configuration painterConfiguration = new Configuration.Builder()
                        .setImageLoader(mImageLoaderManager).build(context.getApplicationContext());
                RenderkitContext.getInstance().assemble((Application) context.getApplicationContext(), painterConfiguration);
            }
        };
        // Uses the configured native library directory when one is set, and otherwise the default
        // environment setup.
        if (IxneVexConfig.getNativeLibraryPath() != null) {
            RenderkitContext.prepareEnv(IxneVexConfig.getNativeLibraryPath(), initTask);
        } else {
            RenderkitContext.prepareEnv(initTask);
        }
    }

    /**
     * Static and shared by all readers; it is passed to the painter configuration as the image
     * loader the first time initRenderkit runs.
     */
    private static ImageLoaderManager mImageLoaderManager = new ImageLoaderManager();


    public IReaderImageLoader GetImageLoader() {
        return mImageLoader;
    }

    @Override
    public void SetImageLoader(IReaderImageLoader loader) {
        mImageLoader = loader;
    }


    @Override
    public void close() {
        Log.d(TAG, "close book");
        // Returns without doing anything if the book was never opened, or if the reader init
        // failed, because the handle is still zero.
        if (hasClosed || mReaderHandler == 0)
            return;
        hasClosed = true;
        // The pre-close step runs at once on the caller's thread, while the full close waits
        // behind any work already queued on the executor.
        mNativeReader.nativePreCloseBook(mReaderHandler, mCanvasViewHandler);
        ReportElapsedTime(mType, System.currentTimeMillis() - mTimeBegin);
        // The handle is copied and the field zeroed before queuing, so later calls on this reader
        // pass 0 instead of the closed handle, and a queued open task sees 0 and skips opening.
        final long handler = mReaderHandler;
        mReaderHandler = 0;
        mImageLoaderManager.stop();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "real closebook");
                if (handler != 0) {
                    mNativeReader.nativeCloseBook(handler);
                    mNativeReader.nativeFinalize(handler);
                }
                // The view is destroyed and the executor shut down on mHandler's thread only after
                // the native close has finished, so the native side is gone before its view.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(TAG, "destory renderkitview");
                        mRenderkitView.destroy();
                        mExecutor.shutdown();
                    }
                });
            }
        });
        mRenderkitView.removeOnLayoutChangeListener(this);
    }

    @Override
    public void drawSnapshot(Canvas canvas) {
        // Renders the view into an ARGB_8888 bitmap the size of the target canvas, then paints
        // that bitmap at the canvas origin.
        Bitmap bm = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        mRenderkitView.drawBitmap(bm);
        canvas.drawBitmap(bm, 0, 0, null);
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public float getMaxScale() {
        // Reads the native reader state; after close the handle is 0.
        return mNativeReader.nativeGetMaxScaleRatio(mReaderHandler);
    }

    @Override
    public float getMinScale() {
        return mNativeReader.nativeGetMinScaleRatio(mReaderHandler);
    }

    @Override
    public float getScale() {
        return mNativeReader.nativeGetScale(mReaderHandler);
    }

    @Override
    public int getTotalPage() {
        return mTotalPages;
    }

    @Override
    public String getVersion() {
        return VERSION_STR;
    }

    @Override
    public View getView() {
        return mRenderkitView;
    }

    @Override
    public void onCryptReport(int encrypt_type, int key_length, int key_salt_algo, int hash_count, int salt_length) {
        // Stored until the next ReportOpenFile call merges it into the open-file report.
        mCryptInfo = Utils.SetCryptParams(encrypt_type, key_length, key_salt_algo, hash_count, salt_length);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Sizes are always read from the view itself rather than from the event coordinates.
        if (view != mRenderkitView)
            return;
        int width = mRenderkitView.getWidth();
        int height = mRenderkitView.getHeight();
        // A change is pushed to native code only when the size actually differs, is non-zero in
        // both dimensions, and both native handles exist; before open, the size is only recorded.
        boolean sizeChanged = mWidth != width || mHeight != height;
        mWidth = width;
        mHeight = height;
        if (sizeChanged && mWidth != 0 && mHeight != 0 && mReaderHandler != 0 && mCanvasViewHandler != 0) {
            mNativeReader.nativeSetViewSize(mReaderHandler, mCanvasViewHandler, mRenderkitView.getWidth(), mRenderkitView.getHeight());
        }
    }

    @Override
    public void onLink(String address, String url) {
        // Unlike the page and scale callbacks, this calls the listener directly on the thread that
        // delivered the native callback, with the url under "link" and code 1004.
        if (mListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("link", url);
            mListener.onInfo(1004, bundle);
        }
    }

    @Override
    public void onPageChanged(int pageCurrent, int pageSum) {
        // These native callbacks never touch the listener themselves; they post to mHandler, which
        // updates state and redraws on its own thread.
        if (mHandler == null)
            return;
        final Message message = new Message();
        message.what = 1001;
        // The handler copies arg1 and arg2 into mCurrentPage and mTotalPages before notifying the
        // listener.
        message.arg1 = pageCurrent;
        message.arg2 = pageSum;
        mHandler.sendMessage(message);
    }

    @Override
    public void onPageLoaded(int page) {
        if (mHandler == null)
            return;
        final Message message = new Message();
        message.what = 1009;
        message.arg1 = page;
        mHandler.sendMessage(message);
    }

    @Override
    public void onRefresh() {
        if (mHandler == null)
            return;
        final Message message = new Message();
        message.what = 1008;
        mHandler.sendMessage(message);
    }

    @Override
    public void onScale(float scale) {
        if (mHandler == null)
            return;
        final Message message = new Message();
        message.what = 1002;
        Bundle bundle = new Bundle();
        bundle.putFloat("scale", scale);
        message.obj = bundle;
        mHandler.sendMessage(message);
    }

    @Override
    public void onScroll(final int scroll) {
        if (mHandler == null)
            return;
        final Message message = new Message();
        message.what = 1007;
        // The handler passes this value to the listener under "type".
        message.arg1 = scroll;
        mHandler.sendMessage(message);
    }

    @Override
    public void onSelection(String text, String address) {
        // Called directly like onLink; the selected text goes under "value" and the address under
        // "formula", with code 1003.
        if (mListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("value", text);
            bundle.putString("formula", address);
            mListener.onInfo(1003, bundle);
        }
    }

    @Override
    public void open(final Uri fileUri, final String password, String suffix) {
        // Format detection, reader creation, temp path and options all run on the caller's thread;
        // only the slow book open goes to the worker.
        mTimeBegin = System.currentTimeMillis();
        mUri = fileUri;
        final String path = Utils.getPathFromUri(mContext, mUri);
        mType = mNativeReader.nativeDetectFileFormat(path, suffix);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int dpi = displayMetrics.densityDpi;
        // If the native reader cannot be created for this format code, an error message naming the
        // code is queued as 2001 and nothing is scheduled.
        mReaderHandler = mNativeReader.nativeInitReader(mType, dpi / 2);
        if (mReaderHandler == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("errmsg", "format type not support:" + mType);
            final Message message = new Message();
            message.what = 2001;
            message.obj = bundle;
            mHandler.sendMessage(message);
            return;
        }
        // A trailing slash is appended to the cache directory path.
        mNativeReader.nativeSetTempPath(mReaderHandler, mContext.getCacheDir().getAbsolutePath() + "/");
        mCanvasViewHandler = mNativeReader.nativeInitRenderKit(mReaderHandler, mRenderkitView.getNativeRenderkitvPtr(), mWidth, mHeight);
        // Options are applied after the reader exists but before the book opens, which is why
        // setOptions must come first.
        if (mOptions != null) {
            int key, value;
            for (int i = 0; i < mOptions.size(); ++i) {
                key = mOptions.keyAt(i);
                String string = mOptions.valueAt(i);
                value = 0;
                // "true" and "false" map to 1 and 0 in any letter case; anything else goes through
                // Long.decode, so "0x10" gives 16, "010" gives 8 and "-5" gives -5, and unparsable
                // text falls back to 0.
                if (string.equalsIgnoreCase("true"))
                    value = 1;
                else if (string.equalsIgnoreCase("false"))
                    value = 0;
                else {
                    try {
                        Long lValue = Long.decode(string);
                        // intValue keeps only the low 32 bits of the decoded long.
                        value = lValue.intValue();
                    } catch (Exception e) {
                        value = 0;
                        e.printStackTrace();
                    }

                }
                mNativeReader.nativeSetOption(mReaderHandler, key, value);
            }
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Reads mReaderHandler when the task runs, not when it was queued, so a close
                // issued in between makes this a no-op.
                openInternal(mReaderHandler, path, password, mType);
            }
        });
    }

    /**
     * Runs on the worker thread. The timing and result reports are queued whether the open
     * succeeds or fails, consuming before result, and then a success or error message follows.
     */
    private void openInternal(long handler, String path, String password, final int type) {
        Log.d(TAG, "openbook start" + path);
        // An empty path queues 2001 with no bundle, so the listener's onError receives null; a
        // zero handle sends nothing.
        if (!TextUtils.isEmpty(path)) {
            if (handler != 0) {
                long timeBegin = System.currentTimeMillis();
                int nativeErrno = mNativeReader.nativeOpenBook(handler, path, password, type);
                long timeEnd = System.currentTimeMillis();
                File file = new File(path);

                // The reported length is 0 when the path is not an existing regular file.
                ReportOpenConsuming(type, (file.exists() && file.isFile() ? file.length() : 0), timeEnd - timeBegin);
                ReportOpenFile(type, nativeErrno);

                if (nativeErrno == 0) {
                    mPageList = mNativeReader.nativeGetPageList(handler);
                    // mCurrentPage is reset to -1 so that any page, including 0, counts as a
                    // change for turnTo.
                    mTotalPages = mPageList.size();
                    mCurrentPage = -1;
                    if (mListener != null) {
                        StringBuilder pagelist = new StringBuilder();
                        // Each page name is followed by a colon, so ["A", "B"] becomes "A:B:" and
                        // an empty list becomes "".
                        for (String s : mPageList) {
                            pagelist.append(s).append(":");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("type", FileFormatTypes[mType]);
                        bundle.putInt("pages", mTotalPages);
                        bundle.putString("page_list", pagelist.toString());
                        final Message message = new Message();
                        message.what = 1000;
                        message.obj = bundle;
                        mHandler.sendMessage(message);
                    }
                } else {
                    if (mListener != null) {
                        Bundle bundle = new Bundle();
                        String errorString = mNativeReader.nativeErrcodeToMsg(nativeErrno);
                        // Only this exact native message text maps to the separate code 2002,
                        // which carries no bundle; every other failure sends 2001 with the text
                        // under "errmsg".
                        if ("Incorrect password".equals(errorString)) {
                            mHandler.sendEmptyMessage(2002);//need a special code for incorrect password
                        } else {
                            bundle.putString("errmsg", errorString);
                            final Message message = new Message();
                            message.what = 2001;
                            message.obj = bundle;
                            mHandler.sendMessage(message);
                        }
                    }
                }
            }
        } else {
            mHandler.sendEmptyMessage(2001);
        }
        Log.d(TAG, "openbook end");
    }

    /**
     * Accepts an optional sign followed by any mix of dots and digits, so "1.5" passes but so do
     * "-" and "1.2.3"; setOptions relies on its catch block for those.
     */
    private static boolean isFloat(String value) {
        if (value == null || "".equals(value)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
        return pattern.matcher(value).matches();
    }

    /**
     * Created during construction with no explicit Looper, so it runs on the constructing thread's
     * looper, and every queued report and page event reaches the listener there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Object payload;
            switch (message.what) {
                case 1000:
                    if (mListener != null) {
                        payload = message.obj;
                        // A payload that is not a Bundle, such as the bundle-less 2001 sent for an
                        // empty path, is forwarded as null.
                        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
                        mListener.onInfo(1000, bundle);
                    }
                    break;
                case 2001:
                    if (mListener != null) {
                        payload = message.obj;
                        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
                        mListener.onError(2001, bundle);
                    }
                    break;
                case 2002:
                    if (mListener != null)
                        mListener.onError(2002, null);
                    break;
                case 1001:
                    Log.d(TAG, "OnPageSelected");
                    // Page state is updated here even without a listener, and the frame is redrawn
                    // after the listener is notified.
                    mCurrentPage = message.arg1;
                    mTotalPages = message.arg2;
                    if (mListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("page", mCurrentPage);
                        bundle.putInt("page_count", mTotalPages);
                        mListener.onInfo(1001, bundle);
                    }
                    refresh();
                    break;
                case 1009:
                    if (mListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("page", message.arg1);
                        mListener.onInfo(1009, bundle);
                    }
                    refresh();
                    break;
                case 1008:
                    refresh();
                    break;
                case 1007:
                    if (mListener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", message.arg1);
                        mListener.onInfo(message.what, bundle);
                    }
                    break;
                case 1002:
                    if (mListener != null) {
                        // The cast is unchecked here because onScale always attaches a Bundle
                        // holding "scale".
                        mListener.onInfo(message.what, (Bundle) message.obj);
                    }
                    break;
                case 4000:
                    if (mListener != null) {
                        payload = message.obj;
                        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
                        if (bundle != null) {
                            // Builds the base report from file type, open result and version
                            // string, then copies every crypt key over it, so a crypt key with the
                            // same name replaces the base value.
                            JSONObject params = Utils.SetOpenFileParams(
                                    bundle.getInt("file_type"),
                                    bundle.getInt("open_result"),
                                    getVersion()
                            );
                            if (bundle.containsKey("crypt_info")) {
                                try {
                                    JSONObject cryptInfo = new JSONObject(bundle.getString("crypt_info"));
                                    Iterator<String> keys = cryptInfo.keys();
                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        params.put(key, cryptInfo.get(key));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            mListener.onReport("ttoffice_open_file", params);
                        }
                    }
                    break;
                case 4001:
                    if (mListener != null) {
                        payload = message.obj;
                        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
                        if (bundle != null) {
                            JSONObject params = Utils.SetOpenCosumingParams(
                                    bundle.getInt("file_type"),
                                    bundle.getInt("file_length"),
                                    bundle.getInt("open_consuming")
                            );
                            mListener.onReport("ttoffice_open_consuming", params);
                        }
                    }
                    break;
                case 4002:
                    if (mListener != null) {
                        payload = message.obj;
                        Bundle bundle = payload instanceof Bundle ? (Bundle) payload : null;
                        if (bundle != null) {
                            JSONObject params = Utils.SetElapsedTimeParams(
                                    bundle.getInt("file_type"),
                                    bundle.getInt("elapsed_time")
                            );
                            mListener.onReport("ttoffice_elapsed_time", params);
                        }
                    }
                    break;
                default:
                    // Unknown codes return false so the Handler falls back to its own
                    // handleMessage.
                    return false;
            }
            return true;
        }
    });


    @Override
    public void refresh() {
        // Called from the handler for page events; after close this passes the zeroed handle.
        mNativeReader.nativeDrawFrame(mReaderHandler);
    }

    @Override
    public void scrollXY(int x, int y) {
        mNativeReader.nativeScrollXY(mReaderHandler, x, y);
    }

    @Override
    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Only key 3004 is rewritten: a numeric string is multiplied by 100 and truncated, so "1.5"
     * becomes "150" and "0.333" becomes "33"; a missing or non-numeric value removes the key.
     */
    @Override
    public void setOptions(SparseArray<String> options) {
        String value = options.get(3004);
        if (isFloat(value)) {
            try {
                float zommrato = Float.parseFloat(value);
                int orignValue = (int) (zommrato * 100);
                options.put(3004, Integer.toString(orignValue));
            } catch (Exception e) {
                options.delete(3004);
            }
        } else {
            options.delete(3004);
        }

        // Only the map reference is kept, so later changes the caller makes to it are seen when
        // open applies the options.
        mOptions = options;
    }

    @Override
    public void setScale(float scale) {
        mNativeReader.nativeSetScale(mReaderHandler, scale);
    }

    @Override
    public void turnTo(final int pageIndex) {
        // The handle is captured now, so a close issued after this call still leaves the queued
        // task with the old handle; the single executor runs it before the close task.
        final long handler = mReaderHandler;
        // A call to the already-current page, or one made before open or after close, is dropped
        // without queuing anything.
        if (mReaderHandler != 0 && pageIndex != mCurrentPage)
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    long timeBegin = System.currentTimeMillis();
                    mNativeReader.nativeSelectPage(handler, pageIndex);
                    long timeEnd = System.currentTimeMillis();
                    // Page selection time is reported through the same consuming report as the
                    // open time, with a file length of 0.
                    ReportOpenConsuming(mType, 0, timeEnd - timeBegin);
                }
            });
    }
}
